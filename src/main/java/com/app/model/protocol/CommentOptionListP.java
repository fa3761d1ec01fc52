package com.app.model.protocol;

/** Server reply bean. */
public class CommentOptionListP extends BaseProtocol {
}
