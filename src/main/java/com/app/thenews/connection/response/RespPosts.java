/*
 * Response of a posts request: status, messages and Listing items, with the list empty by default.
 */
package com.app.thenews.connection.response;

import com.app.thenews.model.Listing;

import java.util.ArrayList;
import java.util.List;

public class RespPosts {

    public int status;
    public String messages;
    public List<Listing> list = new ArrayList<>();
}
