/*
 * Serializable screen parameters carrying one video url.
 */
package com.app.model.form;

/** Video parameters. */
public class VideoForm extends Form {
    public String url;
}
