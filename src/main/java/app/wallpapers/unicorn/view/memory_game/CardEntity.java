/*
 * Immutable value for one memory-game card: an id, a pairId, an image resource, and flipped and
 * matched flags. Flag changes go through copy, which builds a new card. equals, hashCode and
 * toString cover all five fields.
 */
package app.wallpapers.unicorn.view.memory_game;

public final class CardEntity {

    private final int id;
    private final int pairId;
    private final int imageRes;
    private final boolean isFlipped;
    private final boolean isMatched;

    public CardEntity(int id, int pairId, int imageRes) {
        // New cards start with both flags false.
        this(id, false, false, pairId, imageRes);
    }

    public CardEntity(int id, boolean isFlipped, boolean isMatched, int pairId, int imageRes) {
        this.id = id;
        this.pairId = pairId;
        this.imageRes = imageRes;
        this.isFlipped = isFlipped;
        this.isMatched = isMatched;
    }

    // Mask bit 8 keeps the source's flipped state, bit 16 keeps its matched state; otherwise the card becomes matched.
    public static CardEntity copy(CardEntity source, boolean isFlipped, int mask) {
        int id = source.id;
        int pairId = source.pairId;
        int imageRes = source.imageRes;
        // Example: mask 24 keeps both flags and ignores the isFlipped argument, giving a copy
        // equal to the source. Mask 16 with isFlipped true sets the flipped flag and keeps the
        // matched one.
        if ((mask & 8) != 0) isFlipped = source.isFlipped;

        // With mask 0 or 8, even an unmatched source comes back matched.
        boolean isMatched = true;
        if ((mask & 16) != 0) isMatched = source.isMatched;
        return new CardEntity(id, isFlipped, isMatched, pairId, imageRes);
    }

    public final int getId() {
        return this.id;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getPairId() {
        return this.pairId;
    }

    public final boolean isFlipped() {
        return this.isFlipped;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Equality covers every field, so a copy that differs only in a flag is not equal to its
        // source.
        if (!(o instanceof CardEntity other)) return false;
        if (this.id != other.id) return false;
        if (this.pairId != other.pairId) return false;
        if (this.imageRes != other.imageRes) return false;
        if (this.isFlipped != other.isFlipped) return false;
        return this.isMatched == other.isMatched;
    }

    public final boolean isMatched() {
        return this.isMatched;
    }

    @Override
    public final int hashCode() {
        // Combines id, pairId, imageRes, isFlipped and isMatched in that order with the multiplier
        // 31. Boolean.hashCode gives 1231 for true and 1237 for false. Example: id 1, pairId 2,
        // imageRes 3 with both flags false gives ((((31+2)*31+3)*31+1237)*31)+1237 = 1025570.
        // Large values wrap silently on overflow.
        int result = Integer.hashCode(this.id) * 31;
        result = (result + Integer.hashCode(this.pairId)) * 31;
        int flippedHash = (((result + Integer.hashCode(this.imageRes)) * 31) + Boolean.hashCode(this.isFlipped)) * 31;

        return Boolean.hashCode(this.isMatched) + flippedHash;
    }

    @Override
    public final String toString() {
        int id = this.id;
        int pairId = this.pairId;
        int imageRes = this.imageRes;
        boolean isFlipped = this.isFlipped;
        boolean isMatched = this.isMatched;
        // Produces, for example, CardEntity(id=1, pairId=2, imageRes=3, isFlipped=false,
        // isMatched=false).
        StringBuilder sb = new StringBuilder("CardEntity(id=").append(id).append(", pairId=").append(pairId).append(", imageRes=");
        sb.append(imageRes);
        sb.append(", isFlipped=");
        sb.append(isFlipped);
        sb.append(", isMatched=");
        sb.append(isMatched);
        sb.append(")");
        return sb.toString();
    }
}
