/*
 * Holds a flat table of named integer color identifiers that other code reads by field name;
 * SystemBarsState, for example, reads transparent for its default status-bar color. The fields
 * fall into four runs: a few plain names, a md_theme_ run where each role comes as a base,
 * _highContrast and _mediumContrast triple, a run of unprefixed role names with no contrast forms,
 * and an alpha_ run of percentage steps with _black, _reverse and _white variants. There are no
 * methods and no shared logic. Each field is a public static int that is not final, so a read
 * returns whatever value is stored at the moment it runs.
 */
package app.res2;

public final class ColorResources {
    /**
     * Plain names such as background sit outside the md_theme_ run, and nothing in the class links
     * background to md_theme_background, so they are separate identifiers with different values
     * and a caller has to pick one.
     */
    public static int background = 2131099715;

    public static int black = 2131099720;

    public static int error = 2131099792;

    public static int errorContainer = 2131099793;

    /**
     * Placed among the plain names by character order: 'i' follows 'e', so it comes after
     * errorContainer and before the md_theme_ run, both in declaration and in value.
     */
    public static int ic_launcher_background = 2131099800;

    /**
     * Start of the md_theme_ run. Values rise by exactly one per field in declaration order, from
     * md_theme_background to md_theme_tertiary_mediumContrast: 47 roles times three variants gives
     * 141 consecutive values.
     */
    public static int md_theme_background = 2131100400;

    public static int md_theme_background_highContrast = 2131100401;

    public static int md_theme_background_mediumContrast = 2131100402;

    /**
     * Declaration order follows the character codes of the names, and an uppercase letter sorts
     * before an underscore. So md_theme_errorContainer and its two variants come between
     * md_theme_error and md_theme_error_highContrast, which leaves a base role four fields away
     * from its own contrast variants instead of next to them.
     */
    public static int md_theme_error = 2131100403;

    public static int md_theme_errorContainer = 2131100404;

    /**
     * For every role the _highContrast field comes before the _mediumContrast field, because 'h'
     * sorts before 'm'.
     */
    public static int md_theme_errorContainer_highContrast = 2131100405;

    public static int md_theme_errorContainer_mediumContrast = 2131100406;

    public static int md_theme_error_highContrast = 2131100407;

    public static int md_theme_error_mediumContrast = 2131100408;

    /**
     * This run spells inverse roles with an inverse prefix, as in inverseOnSurface. The unprefixed
     * run further down uses an Inverse suffix instead (onSurfaceInverse, primaryInverse,
     * surfaceInverse), so code that pairs names across the two runs has to map one spelling to the
     * other.
     */
    public static int md_theme_inverseOnSurface = 2131100409;

    public static int md_theme_inverseOnSurface_highContrast = 2131100410;

    public static int md_theme_inverseOnSurface_mediumContrast = 2131100411;

    public static int md_theme_inversePrimary = 2131100412;

    public static int md_theme_inversePrimary_highContrast = 2131100413;

    public static int md_theme_inversePrimary_mediumContrast = 2131100414;

    public static int md_theme_inverseSurface = 2131100415;

    public static int md_theme_inverseSurface_highContrast = 2131100416;

    public static int md_theme_inverseSurface_mediumContrast = 2131100417;

    public static int md_theme_onBackground = 2131100418;

    public static int md_theme_onBackground_highContrast = 2131100419;

    public static int md_theme_onBackground_mediumContrast = 2131100420;

    public static int md_theme_onError = 2131100421;

    public static int md_theme_onErrorContainer = 2131100422;

    public static int md_theme_onErrorContainer_highContrast = 2131100423;

    public static int md_theme_onErrorContainer_mediumContrast = 2131100424;

    public static int md_theme_onError_highContrast = 2131100425;

    public static int md_theme_onError_mediumContrast = 2131100426;

    /**
     * md_theme_onPrimary_highContrast and md_theme_onPrimary_mediumContrast sit ten fields after
     * this base. The onPrimaryContainer, onPrimaryFixed and onPrimaryFixedVariant triples come
     * first, because 'C', 'F' and 'V' all sort before '_'.
     */
    public static int md_theme_onPrimary = 2131100427;

    public static int md_theme_onPrimaryContainer = 2131100428;

    public static int md_theme_onPrimaryContainer_highContrast = 2131100429;

    public static int md_theme_onPrimaryContainer_mediumContrast = 2131100430;

    public static int md_theme_onPrimaryFixed = 2131100431;

    /**
     * FixedVariant sorts before Fixed_highContrast because 'V' precedes '_', so the three
     * FixedVariant fields separate md_theme_onPrimaryFixed from its own contrast variants.
     */
    public static int md_theme_onPrimaryFixedVariant = 2131100432;

    public static int md_theme_onPrimaryFixedVariant_highContrast = 2131100433;

    public static int md_theme_onPrimaryFixedVariant_mediumContrast = 2131100434;

    public static int md_theme_onPrimaryFixed_highContrast = 2131100435;

    public static int md_theme_onPrimaryFixed_mediumContrast = 2131100436;

    public static int md_theme_onPrimary_highContrast = 2131100437;

    public static int md_theme_onPrimary_mediumContrast = 2131100438;

    public static int md_theme_onSecondary = 2131100439;

    public static int md_theme_onSecondaryContainer = 2131100440;

    public static int md_theme_onSecondaryContainer_highContrast = 2131100441;

    public static int md_theme_onSecondaryContainer_mediumContrast = 2131100442;

    public static int md_theme_onSecondaryFixed = 2131100443;

    public static int md_theme_onSecondaryFixedVariant = 2131100444;

    public static int md_theme_onSecondaryFixedVariant_highContrast = 2131100445;

    public static int md_theme_onSecondaryFixedVariant_mediumContrast = 2131100446;

    public static int md_theme_onSecondaryFixed_highContrast = 2131100447;

    public static int md_theme_onSecondaryFixed_mediumContrast = 2131100448;

    public static int md_theme_onSecondary_highContrast = 2131100449;

    public static int md_theme_onSecondary_mediumContrast = 2131100450;

    public static int md_theme_onSurface = 2131100451;

    public static int md_theme_onSurfaceVariant = 2131100452;

    public static int md_theme_onSurfaceVariant_highContrast = 2131100453;

    public static int md_theme_onSurfaceVariant_mediumContrast = 2131100454;

    public static int md_theme_onSurface_highContrast = 2131100455;

    public static int md_theme_onSurface_mediumContrast = 2131100456;

    public static int md_theme_onTertiary = 2131100457;

    public static int md_theme_onTertiaryContainer = 2131100458;

    public static int md_theme_onTertiaryContainer_highContrast = 2131100459;

    public static int md_theme_onTertiaryContainer_mediumContrast = 2131100460;

    public static int md_theme_onTertiaryFixed = 2131100461;

    public static int md_theme_onTertiaryFixedVariant = 2131100462;

    public static int md_theme_onTertiaryFixedVariant_highContrast = 2131100463;

    public static int md_theme_onTertiaryFixedVariant_mediumContrast = 2131100464;

    public static int md_theme_onTertiaryFixed_highContrast = 2131100465;

    public static int md_theme_onTertiaryFixed_mediumContrast = 2131100466;

    public static int md_theme_onTertiary_highContrast = 2131100467;

    public static int md_theme_onTertiary_mediumContrast = 2131100468;

    public static int md_theme_outline = 2131100469;

    public static int md_theme_outlineVariant = 2131100470;

    public static int md_theme_outlineVariant_highContrast = 2131100471;

    public static int md_theme_outlineVariant_mediumContrast = 2131100472;

    public static int md_theme_outline_highContrast = 2131100473;

    public static int md_theme_outline_mediumContrast = 2131100474;

    public static int md_theme_primary = 2131100475;

    public static int md_theme_primaryContainer = 2131100476;

    public static int md_theme_primaryContainer_highContrast = 2131100477;

    public static int md_theme_primaryContainer_mediumContrast = 2131100478;

    public static int md_theme_primaryFixed = 2131100479;

    /**
     * Fixed and FixedDim are separate roles, each with its own triple. The Dim form appears only
     * for primary, secondary and tertiary, while the on-roles use FixedVariant instead.
     */
    public static int md_theme_primaryFixedDim = 2131100480;

    public static int md_theme_primaryFixedDim_highContrast = 2131100481;

    public static int md_theme_primaryFixedDim_mediumContrast = 2131100482;

    public static int md_theme_primaryFixed_highContrast = 2131100483;

    public static int md_theme_primaryFixed_mediumContrast = 2131100484;

    public static int md_theme_primary_highContrast = 2131100485;

    public static int md_theme_primary_mediumContrast = 2131100486;

    public static int md_theme_scrim = 2131100487;

    public static int md_theme_scrim_highContrast = 2131100488;

    public static int md_theme_scrim_mediumContrast = 2131100489;

    public static int md_theme_secondary = 2131100490;

    public static int md_theme_secondaryContainer = 2131100491;

    public static int md_theme_secondaryContainer_highContrast = 2131100492;

    public static int md_theme_secondaryContainer_mediumContrast = 2131100493;

    public static int md_theme_secondaryFixed = 2131100494;

    public static int md_theme_secondaryFixedDim = 2131100495;

    public static int md_theme_secondaryFixedDim_highContrast = 2131100496;

    public static int md_theme_secondaryFixedDim_mediumContrast = 2131100497;

    public static int md_theme_secondaryFixed_highContrast = 2131100498;

    public static int md_theme_secondaryFixed_mediumContrast = 2131100499;

    public static int md_theme_secondary_highContrast = 2131100500;

    public static int md_theme_secondary_mediumContrast = 2131100501;

    public static int md_theme_surface = 2131100502;

    public static int md_theme_surfaceBright = 2131100503;

    public static int md_theme_surfaceBright_highContrast = 2131100504;

    public static int md_theme_surfaceBright_mediumContrast = 2131100505;

    /**
     * The surfaceContainer levels are declared in name order, not level order. High, Highest, Low
     * and Lowest and their variants all come between md_theme_surfaceContainer and
     * md_theme_surfaceContainer_highContrast.
     */
    public static int md_theme_surfaceContainer = 2131100506;

    public static int md_theme_surfaceContainerHigh = 2131100507;

    public static int md_theme_surfaceContainerHigh_highContrast = 2131100508;

    public static int md_theme_surfaceContainerHigh_mediumContrast = 2131100509;

    public static int md_theme_surfaceContainerHighest = 2131100510;

    public static int md_theme_surfaceContainerHighest_highContrast = 2131100511;

    public static int md_theme_surfaceContainerHighest_mediumContrast = 2131100512;

    public static int md_theme_surfaceContainerLow = 2131100513;

    public static int md_theme_surfaceContainerLow_highContrast = 2131100514;

    public static int md_theme_surfaceContainerLow_mediumContrast = 2131100515;

    public static int md_theme_surfaceContainerLowest = 2131100516;

    public static int md_theme_surfaceContainerLowest_highContrast = 2131100517;

    public static int md_theme_surfaceContainerLowest_mediumContrast = 2131100518;

    public static int md_theme_surfaceContainer_highContrast = 2131100519;

    public static int md_theme_surfaceContainer_mediumContrast = 2131100520;

    public static int md_theme_surfaceDim = 2131100521;

    public static int md_theme_surfaceDim_highContrast = 2131100522;

    public static int md_theme_surfaceDim_mediumContrast = 2131100523;

    public static int md_theme_surfaceVariant = 2131100524;

    public static int md_theme_surfaceVariant_highContrast = 2131100525;

    public static int md_theme_surfaceVariant_mediumContrast = 2131100526;

    public static int md_theme_surface_highContrast = 2131100527;

    public static int md_theme_surface_mediumContrast = 2131100528;

    public static int md_theme_tertiary = 2131100529;

    public static int md_theme_tertiaryContainer = 2131100530;

    public static int md_theme_tertiaryContainer_highContrast = 2131100531;

    public static int md_theme_tertiaryContainer_mediumContrast = 2131100532;

    public static int md_theme_tertiaryFixed = 2131100533;

    public static int md_theme_tertiaryFixedDim = 2131100534;

    public static int md_theme_tertiaryFixedDim_highContrast = 2131100535;

    public static int md_theme_tertiaryFixedDim_mediumContrast = 2131100536;

    public static int md_theme_tertiaryFixed_highContrast = 2131100537;

    public static int md_theme_tertiaryFixed_mediumContrast = 2131100538;

    public static int md_theme_tertiary_highContrast = 2131100539;

    public static int md_theme_tertiary_mediumContrast = 2131100540;

    /**
     * Start of the unprefixed run, which has one field per name and no contrast variants. Its
     * values rise in declaration order but not always by one: outlineVariant is followed by
     * primary two values higher, so code must not assume the values are contiguous.
     */
    public static int onBackground = 2131100598;

    public static int onError = 2131100599;

    public static int onErrorContainer = 2131100600;

    public static int onPrimary = 2131100601;

    public static int onPrimaryContainer = 2131100602;

    public static int onPrimaryFixed = 2131100603;

    public static int onPrimaryFixedVariant = 2131100604;

    public static int onSecondary = 2131100605;

    public static int onSecondaryContainer = 2131100606;

    public static int onSecondaryFixed = 2131100607;

    public static int onSecondaryFixedVariant = 2131100608;

    public static int onSurface = 2131100609;

    public static int onSurfaceInverse = 2131100610;

    public static int onSurfaceVariant = 2131100611;

    public static int onTertiary = 2131100612;

    public static int onTertiaryContainer = 2131100613;

    public static int onTertiaryFixed = 2131100614;

    public static int onTertiaryFixedVariant = 2131100615;

    public static int outline = 2131100616;

    public static int outlineVariant = 2131100617;

    public static int primary = 2131100619;

    public static int primaryContainer = 2131100620;

    public static int primaryFixed = 2131100621;

    public static int primaryFixedDim = 2131100622;

    public static int primaryInverse = 2131100623;

    public static int secondary = 2131100634;

    public static int secondaryContainer = 2131100635;

    public static int secondaryFixed = 2131100636;

    public static int secondaryFixedDim = 2131100637;

    /**
     * seed has no md_theme_ counterpart and sits in this run purely by name order, between
     * secondaryFixedDim and surface.
     */
    public static int seed = 2131100642;

    public static int surface = 2131100643;

    public static int surfaceBright = 2131100644;

    public static int surfaceContainer = 2131100645;

    public static int surfaceContainerHigh = 2131100646;

    public static int surfaceContainerHighest = 2131100647;

    public static int surfaceContainerLow = 2131100648;

    public static int surfaceContainerLowest = 2131100649;

    public static int surfaceDim = 2131100650;

    public static int surfaceInverse = 2131100651;

    public static int surfaceVariant = 2131100652;

    public static int tertiary = 2131100659;

    public static int tertiaryContainer = 2131100660;

    public static int tertiaryFixed = 2131100661;

    public static int tertiaryFixedDim = 2131100662;

    /**
     * SystemBarsState(int) passes this as the status-bar color of its default state. A
     * SystemBarsState built after this field is reassigned therefore holds, and compares equal on,
     * the new value.
     */
    public static int transparent = 2131100665;

    public static int white = 2131100681;

    /**
     * Start of the alpha_ run. It is declared last but holds the lowest values in the table: 38
     * consecutive values, all below background. Each step from 10 to 90 in tens has four fields,
     * the bare step followed by _black, _reverse and _white in name order.
     */
    public static int alpha_10 = 2131099675;

    public static int alpha_10_black = 2131099676;

    public static int alpha_10_reverse = 2131099677;

    public static int alpha_10_white = 2131099678;

    public static int alpha_20 = 2131099679;

    public static int alpha_20_black = 2131099680;

    public static int alpha_20_reverse = 2131099681;

    public static int alpha_20_white = 2131099682;

    public static int alpha_30 = 2131099683;

    public static int alpha_30_black = 2131099684;

    public static int alpha_30_reverse = 2131099685;

    public static int alpha_30_white = 2131099686;

    /**
     * Only the 3 and 5 steps are single digits, and each has just a _reverse field. Character
     * order puts alpha_3_reverse after alpha_30_white, since '0' sorts before '_', and before
     * alpha_40.
     */
    public static int alpha_3_reverse = 2131099687;

    public static int alpha_40 = 2131099688;

    public static int alpha_40_black = 2131099689;

    public static int alpha_40_reverse = 2131099690;

    public static int alpha_40_white = 2131099691;

    public static int alpha_50 = 2131099692;

    public static int alpha_50_black = 2131099693;

    public static int alpha_50_reverse = 2131099694;

    public static int alpha_50_white = 2131099695;

    /**
     * Ordered the same way as alpha_3_reverse: it follows alpha_50_white and precedes alpha_60.
     */
    public static int alpha_5_reverse = 2131099696;

    public static int alpha_60 = 2131099697;

    public static int alpha_60_black = 2131099698;

    public static int alpha_60_reverse = 2131099699;

    public static int alpha_60_white = 2131099700;

    public static int alpha_70 = 2131099701;

    public static int alpha_70_black = 2131099702;

    public static int alpha_70_reverse = 2131099703;

    public static int alpha_70_white = 2131099704;

    public static int alpha_80 = 2131099705;

    public static int alpha_80_black = 2131099706;

    public static int alpha_80_reverse = 2131099707;

    public static int alpha_80_white = 2131099708;

    public static int alpha_90 = 2131099709;

    public static int alpha_90_black = 2131099710;

    public static int alpha_90_reverse = 2131099711;

    /**
     * Highest value in the alpha_ run. The next higher value in the table belongs to background,
     * even though background is declared first.
     */
    public static int alpha_90_white = 2131099712;
}
