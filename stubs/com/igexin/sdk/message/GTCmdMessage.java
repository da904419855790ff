// Stand-in for the Getui push SDK (com.igexin.sdk): a small working replacement written from this app's callers; no push server, no network.
package com.igexin.sdk.message;

/** The result of a push command; the app reads nothing from it. */
public class GTCmdMessage {
}
