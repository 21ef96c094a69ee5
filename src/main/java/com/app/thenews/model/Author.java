/*
 * Serializable plain record of an author's name, uri, image and email strings.
 */
package com.app.thenews.model;

import java.io.Serializable;

public class Author implements Serializable {

    public String name;
    public String uri;
    public String image;
    public String email;
}
