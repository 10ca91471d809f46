/*
 * Exercises FeioouService.postOkhttp against the StubServer that AppTest starts for each test. The
 * files helper requests one getFileList page and reports the row count and whether the callback
 * ran on the main looper. The failure test changes the base URL and then stops the server.
 */
package com.evredex.zhirun.Http;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.evredex.zhirun.AppTest;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** FeioouService against the backend stand-in: paging, main-thread answers and failures. */
public class FeioouServiceTest extends AppTest {

    /** Rows of one page of the file list, and whether the answer came on the main thread. */
    private String[] files(int page, Map<String, Object> params) {
        final String[] answer = new String[2];
        // Page overload of postOkhttp. answer[1] is set before answer[0], because waitFor watches
        // only answer[0].
        FeioouService.postOkhttp(null, params, ServiceInterface.getFileList, page, (ok, msg, data) -> {
            answer[1] = String.valueOf(Looper.myLooper() == Looper.getMainLooper());
            answer[0] = String.valueOf(JSON.parseArray(data).size());
        });
        waitFor(() -> answer[0] != null);
        return answer;
    }

    @Test
    public void pagesOfTenUnlessAPageSizeIsGiven() {
        // Twelve files on the server with a default page size of ten: page 1 returns 10 rows and
        // page 2 the remaining 2.
        assertEquals("10", files(1, new HashMap<>())[0]);
        assertEquals("2", files(2, new HashMap<>())[0]);
        Map<String, Object> all = new HashMap<>();
        all.put("pageSize", 1000);
        String[] one = files(1, all);
        assertEquals("12", one[0]);
        assertEquals("true", one[1]);
    }

    @Test
    public void failuresAnswerFalseWithAMessage() {
        // Pointing the base URL at /files gets a 404, which postOkhttp reports as false with a
        // status message and null data.
        System.setProperty("zhirun.base_url", server.baseUrl().replace("/api", "/files"));
        String[] answer = call(ServiceInterface.getCommonSetting, new HashMap<>());
        assertEquals("false", answer[0]);
        assertEquals("服务器错误404", answer[1]);
        assertNull(answer[2]);

        // With the server stopped the connection itself fails, which gives the network-failure
        // message.
        server.stop();
        answer = call(ServiceInterface.getCommonSetting, new HashMap<>());
        assertEquals("false", answer[0]);
        assertEquals("网络连接失败", answer[1]);
    }
}
