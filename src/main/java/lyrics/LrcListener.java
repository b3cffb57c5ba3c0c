package lyrics;

/** Marks a receiver of an LrcView's lyric callbacks; the player screen registers itself as one. */
public interface LrcListener {
}
