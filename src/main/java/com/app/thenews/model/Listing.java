/*
 * Serializable plain record of one listing: id, string timestamps, text fields, image, type,
 * category list and nested Author.
 */
package com.app.thenews.model;

import java.io.Serializable;
import java.util.List;

public class Listing implements Serializable {

    public String id;
    public String published;
    public String updated;
    public String title, content, link;
    public String image;
    public List<String> category;
    public Author author;
    public String type;
}
