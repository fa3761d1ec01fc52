package com.app.model;

/** App model. */
public class CustomerProgress {
}
