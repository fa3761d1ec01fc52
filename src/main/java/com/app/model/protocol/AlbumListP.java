package com.app.model.protocol;

/** Server reply bean. */
public class AlbumListP extends BaseProtocol {
}
