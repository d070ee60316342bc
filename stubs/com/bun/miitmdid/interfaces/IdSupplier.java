package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID SDK's id supplier (com.bun.miitmdid.interfaces.IdSupplier). */
public interface IdSupplier {
    String getOAID();
}
