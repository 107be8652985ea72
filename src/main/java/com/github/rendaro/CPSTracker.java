/*
 * Counts clicks per second: each record call appends the current time to the left or right queue,
 * and each getter drops entries older than one second before returning the queue size.
 */
package com.github.rendaro;

import java.util.ArrayDeque;
import java.util.Deque;

public class CPSTracker {
    private static final CPSTracker INSTANCE = new CPSTracker();
    private final Deque<Long> leftClicks = new ArrayDeque<>();
    private final Deque<Long> rightClicks = new ArrayDeque<>();
    private static final long WINDOW_MS = 1000;

    public static CPSTracker getInstance() { return INSTANCE; }

    public void recordLeftClick() {
        leftClicks.addLast(System.currentTimeMillis());
    }

    public void recordRightClick() {
        rightClicks.addLast(System.currentTimeMillis());
    }

    public int getLeftCPS() { return count(leftClicks); }
    public int getRightCPS() { return count(rightClicks); }

    private int count(Deque<Long> queue) {
        long cutoff = System.currentTimeMillis() - WINDOW_MS;
        // Entries are appended in time order, so stale ones sit at the front and the loop can stop
        // at the first recent one.
        while (!queue.isEmpty() && queue.peekFirst() < cutoff) {
            queue.pollFirst();
        }
        return queue.size();
    }
}
