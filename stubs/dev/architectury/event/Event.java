package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Architectury's Event: the listeners registered, which the stand-in game calls in order. */
public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public List<T> listeners() {
        return listeners;
    }
}
