/*
 * Empty interface that MemoryGameFragmentBase casts its generated component to.
 */
package app.wallpapers.unicorn.view.memory_game;

public interface MemoryGameComponent {
}
