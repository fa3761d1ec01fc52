package com.app.model.protocol;

import com.app.model.protocol.bean.Album;

import java.util.List;

/** Server reply bean: a user's album. */
public class AlbumListP extends BaseProtocol {
    public List<Album> albums;

    public List<Album> getAlbums() { return albums; }
}
