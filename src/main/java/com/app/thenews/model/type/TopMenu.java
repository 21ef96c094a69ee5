/*
 * Three top menu entries, each paired with a fixed string returned by getValue.
 */
package com.app.thenews.model.type;

public enum TopMenu {

    HOME("_#Home"),
    FAVORITE("_#Favorite"),
    PAGE("_#Pages");

    private String value;

    TopMenu(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
