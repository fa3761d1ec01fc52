/*
 * Server reply adding one integer status to the error fields.
 */
package com.app.model.protocol;

/** Server reply bean. */
public class GeneralResultP extends BaseProtocol {
    public int status;

    public int getStatus() { return status; }
}
