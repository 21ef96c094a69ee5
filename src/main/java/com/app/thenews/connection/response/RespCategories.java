/*
 * Response of the categories request: status, messages and category names.
 */
package com.app.thenews.connection.response;

import java.util.ArrayList;
import java.util.List;

public class RespCategories {

    public int status;
    public String messages;
    public List<String> list = new ArrayList<>();
}
