package com.app.model.form;

import java.io.Serializable;

/** Parameters handed to a screen. */
public class Form implements Serializable {
}
