/*
 * Checked exception that wraps a cause with an integer code; msg stays unset here.
 */
package com.fenrebex.citysharehouse.network;

public class ApiException extends Exception {
    public int code;
    public String msg;
    public ApiException(Throwable e,int code){
        super(e);
        this.code=code;
    }
}
