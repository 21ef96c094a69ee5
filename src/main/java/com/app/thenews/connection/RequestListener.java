/*
 * No-op callback base; callers override only the events they need.
 */
package com.app.thenews.connection;

public class RequestListener<T> {
    public void onFinish() {}

    public void onSuccess(T resp) {}

    public void onFailed(String msg_error) {}
}
