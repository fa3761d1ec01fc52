/*
 * Carries an image URL and a molecule/denominator pair of ints; nothing here divides them, so any
 * ratio and any zero check is left to callers.
 */
package com.app.model.protocol.bean;

import com.app.model.protocol.BaseProtocol;

/** Server reply bean. */
public class ChatRewardGuide extends BaseProtocol {
    public int denominator;
    public String image_url;
    public int molecule;

    public int getDenominator() { return denominator; }
    public String getImage_url() { return image_url; }
    public int getMolecule() { return molecule; }
}
