package com.app.model.dao.bean;

/** App model. */
public class ExtInfo {
}
