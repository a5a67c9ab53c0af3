/*
 * Produces tags of the form Adjective_NounN by joining a random adjective, an underscore, a random
 * noun and a counter. Every tag it returns is remembered so that none is returned twice. All of
 * its state is static.
 */
package naming;


import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class RandomTagGenerator {
    public static final RandomTagGenerator INSTANCE = new RandomTagGenerator();
    /**
     * Fierce appears twice among the 24 entries, so it is drawn with chance 2/24, while each other
     * adjective has 1/24.
     */
    private static final List<String> adjectives = CollectionsKt.listOf(new String[]{"Naughty", "Wild", "Fierce", "Sparkling", "Glittery", "Fluffy", "Majestic", "Sassy", "Fierce", "Glamorous", "Shiny", "Enchanted", "Fiery", "Frosty", "Radiant", "Spunky", "Mystical", "Playful", "Mischievous", "Sweet", "Dreamy", "Bold", "Daring", "Hypnotic"});
    private static final List<String> nouns = CollectionsKt.listOf(new String[]{"Unicorn", "Phoenix", "Tiger", "Cupcake", "Popcorn", "Mermaid", "Bunny", "Dragon", "Sprinkles", "Cherry", "Sundae", "Blossom", "Angel", "Pixie", "Panther", "Fairy", "Kitten", "Panda", "Pegasus", "Orchid", "Galaxy", "Moonlight", "Rose", "Comet"});
    private static Set<String> usedTags = new LinkedHashSet<>();
    /**
     * The counter rises on every attempt, so the first tag ends in 1, as in Wild_Tiger1. Because
     * the number differs on each attempt, a repeated tag can only come up after the counter wraps
     * past Integer.MAX_VALUE.
     */
    private static int counter = 1;

    // Builds "Adjective_NounN" tags until one has not been handed out before.
    public static String generateTag() {
        while (true) {
            String tag = CollectionsKt.random(adjectives, Random.Default) + "_" + CollectionsKt.random(nouns, Random.Default) + counter;
            counter++;
            if (!usedTags.contains(tag)) {
                usedTags.add(tag);
                return tag;
            }
        }
    }
}
