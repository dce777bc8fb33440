// Replaces xUtils' HttpException: a failed request (no answer, or a status other than 2xx).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	public HttpException(String msg) {
		super(msg);
	}
}
