package postqueue;

import java.util.ArrayDeque;

import eventbus.PendingPost;

/** Events queued for the async poster, first in first out. */
public final class PendingPostQueue {
    private final ArrayDeque<PendingPost> posts = new ArrayDeque<>();

    public synchronized void enqueue(PendingPost post) {
        posts.add(post);
    }

    public synchronized PendingPost poll() {
        return posts.poll();
    }
}
