/*
 * Holds an event for EventBus subscribers: a string id to match on, plus optional data of any
 * type.
 */
package com.evredex.zhirun.eventbus;

/**
 * EventBus的通用事件：id区分事件，data为附带数据
 */
public class EventBusEntity<T> {
    private String id;
    private T data;

    /**
     * Leaves data null; receivers of id-only events get null from getData.
     */
    public EventBusEntity(String id) {
        this.id = id;
    }

    public EventBusEntity(String id, T data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public T getData() {
        return data;
    }
}
