/*
 * Compares each static constant in the app's resource tables with the field of the same name in
 * the generated R class, pairing the tables by kind. Constants with no R field are skipped. For
 * each match the value must equal the R value and resolve back to the same entry name through
 * Resources. A lower bound on the matched count stops the test from passing when too few constants
 * match.
 */
package app.res2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The built resources carry each id that the code's constants hold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void everyDefinedResourceHasItsConstantsValue() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Class<?>[][] tables = {
            {Ids.class, alr.wallpapers.unicorn.R.id.class},
            {Drawables.class, alr.wallpapers.unicorn.R.drawable.class},
            {Dimens.class, alr.wallpapers.unicorn.R.dimen.class},
            {Layouts.class, alr.wallpapers.unicorn.R.layout.class},
            {Strings.class, alr.wallpapers.unicorn.R.string.class},
            {XmlResources.class, alr.wallpapers.unicorn.R.xml.class},
            {ColorResources.class, alr.wallpapers.unicorn.R.color.class},
        };
        int checked = 0;
        for (Class<?>[] table : tables) {
            for (Field constant : table[0].getDeclaredFields()) {
                // getInt(null) needs a static field, so instance fields are skipped.
                if (!Modifier.isStatic(constant.getModifiers())) continue;
                Field built;
                try {
                    built = table[1].getField(constant.getName());
                } catch (NoSuchFieldException notDefined) {
                    // A constant with no R field is not counted, so only the lower bound below
                    // limits how many can be skipped.
                    continue;
                }
                int value = constant.getInt(null);
                assertEquals(constant.getName(), value, built.getInt(null));
                // The id must resolve to an entry named like the constant, so Ids.homeFragment
                // must point at an entry called homeFragment.
                assertEquals(constant.getName(), res.getResourceEntryName(value));
                checked++;
            }
        }
        // the code names 142 of them; each must be defined
        assertTrue("checked " + checked, checked >= 142);
    }
}
