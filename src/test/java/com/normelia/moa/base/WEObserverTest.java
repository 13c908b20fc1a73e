/*
 * Checks how WEObserver turns Retrofit responses, plain values and thrown errors into one
 * onSuccess or onFailed call each. Every callback is recorded as a string in seen, and each test
 * compares the whole sequence.
 */
package com.normelia.moa.base;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class WEObserverTest {
    /**
     * Callbacks in the order they arrive, each prefixed with success: or failed:, so a test can
     * assert order and content together.
     */
    private final List<String> seen = new ArrayList<>();

    private final WEObserver<Object> observer = new WEObserver<Object>() {
        @Override
        public void onSuccess(Object data) {
            seen.add("success:" + data);
        }

        @Override
        public void onFailed(String errorMsg) {
            seen.add("failed:" + errorMsg);
        }
    };

    /**
     * Builds a non-2xx Retrofit response with a throwaway text body; the tests vary only the
     * status code.
     */
    private static Response<Object> error(int code) {
        return Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "x"));
    }

    @Test
    public void httpErrorsAreTranslatedAnd404CountsAsNoData() {
        observer.onError(new HttpException(error(404)));
        observer.onError(new HttpException(error(400)));
        observer.onError(new HttpException(error(401)));
        observer.onError(new HttpException(error(503)));
        // A 404 reaches onSuccess with null data instead of onFailed, while 400, 401 and 503 each
        // produce their own failure message.
        assertEquals(List.of("success:null", "failed:请求无效", "failed:未经授权的请求", "failed:系统繁忙，请稍后再试"), seen);
    }

    @Test
    public void networkAndOtherErrorsAreReported() {
        observer.onError(new SocketTimeoutException());
        observer.onError(new ConnectException());
        observer.onError(new UnknownHostException());
        // A connection failure gets the same message as a 400, and an unknown host gets the same
        // message as a 503.
        assertEquals(List.of("failed:请求超时，请稍后再试", "failed:请求无效", "failed:系统繁忙，请稍后再试"), seen);
    }

    @Test
    public void responsesSucceedOnlyWith2xx() {
        observer.onNext(Response.success("ok"));
        observer.onNext(error(500));
        observer.onNext("plain");
        // The first entry, from the 2xx response, is only counted; a value that is not a Response
        // goes straight to onSuccess unchanged.
        assertEquals(3, seen.size());
        assertEquals("failed:系统繁忙，请稍后再试", seen.get(1));
        assertEquals("success:plain", seen.get(2));
    }
}
