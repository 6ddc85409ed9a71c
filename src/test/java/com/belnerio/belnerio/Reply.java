package com.belnerio.belnerio;

import io.flutter.plugin.common.MethodChannel;

/** Records the answers to one channel call, as the Dart side would see them. */
public final class Reply implements MethodChannel.Result {
    public int answers;
    public Object value;
    public String errorCode;
    public boolean notImplemented;

    @Override
    public void success(Object result) {
        answers++;
        value = result;
    }

    @Override
    public void error(String code, String message, Object details) {
        answers++;
        errorCode = code;
    }

    @Override
    public void notImplemented() {
        answers++;
        notImplemented = true;
    }
}
