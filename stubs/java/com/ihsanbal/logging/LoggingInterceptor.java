// Stand-in for com.ihsanbal.logging (not served here): an OkHttp interceptor that logs each
// request and its response code under the given tag, at the given level (NONE logs nothing).
package com.ihsanbal.logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    private final Level level;
    private final String tag;

    private LoggingInterceptor(Builder builder) {
        this.level = builder.level;
        this.tag = builder.tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (level != Level.NONE) {
            String line = request.method() + " " + request.url() + " -> " + response.code();
            // At BODY this stub prints no bodies, unlike the library.
            if (level != Level.BASIC) line += "\n" + request.headers();
            Log.i(tag, line);
        }
        return response;
    }

    public static final class Builder {
        private Level level = Level.BASIC;
        private String tag = "LoggingI";

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        /**
         * Priority is ignored; this stub logs at info, the library at this priority.
         */
        public Builder log(int priority) {
            return this;
        }

        public Builder request(String tag) {
            this.tag = tag;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }
}
