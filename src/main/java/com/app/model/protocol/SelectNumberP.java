package com.app.model.protocol;

import com.app.model.protocol.bean.SelectNumber;

import java.util.List;

/** Server reply bean: the gift counts to choose from. */
public class SelectNumberP extends BaseProtocol {
    public List<SelectNumber> select_numbers;

    public List<SelectNumber> getSelect_numbers() { return select_numbers; }
}
