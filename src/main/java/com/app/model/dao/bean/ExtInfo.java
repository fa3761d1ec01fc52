package com.app.model.dao.bean;

/** Extra data of a conversation, kept as JSON in ChatListDM.ext_info: the @-count and the family of a family row. */
public class ExtInfo {
    public int at_count;
    public int family_id;

    public int getAtCount() { return at_count; }
    public int getFamily_id() { return family_id; }
}
