/*
 * Holds a module's numeric id, key string and display name as plain mutable properties; each
 * getter returns null until its setter is called.
 */
package com.zalvebex.declaree.pojo;

public class Modules {
    private Long id;
    private String key;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
