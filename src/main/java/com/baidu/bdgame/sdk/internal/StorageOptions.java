/*
 * How AccountRepository.save stores a session: whether the session's token is kept, so the
 * account can sign in again without its password.
 */
package com.baidu.bdgame.sdk.internal;

class StorageOptions {
    final boolean keepToken;

    StorageOptions(boolean keepToken) {
        this.keepToken = keepToken;
    }

    static StorageOptions getDefault() {
        return new StorageOptions(true);
    }
}
