/*
 * Drives the main screen's file library tab against the test server's data. The first test walks
 * label filtering, opening a file, opening a topic and the search button. The others cover an
 * empty file list, the expand arrow on a long topic-type row, and destroying the activity before
 * the categories arrive. Every test that edits server data does so before start(...).
 */
package com.evredex.zhirun.file;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.ZtDetailActivity;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.search.SearchActivity;

import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The library tab lists recommended files and topics, filtered by the labels picked. */
public class FileLibraryTest extends AppTest {

    @Test
    public void libraryTabFiltersFilesAndTopicsByLabel() {
        MainActivity a = start(MainActivity.class);
        click(a, R.id.tab_file);
        RecyclerView files = a.findViewById(R.id.rv_common_group);
        // Ten files are listed before any label is picked; after the fifth label is picked only
        // two remain.
        assertEquals(10, files.getAdapter().getItemCount());
        String labels = texts(a.findViewById(R.id.labels_sort));
        assertTrue(labels, labels.startsWith("全部\n制度模板\n"));

        ((ViewGroup) a.findViewById(R.id.labels_sort)).getChildAt(4).performClick();
        settle();
        String shown = texts(files);
        assertTrue(shown, shown.contains("客户投诉处理话术") && shown.contains("谈判准备清单"));
        assertEquals(2, files.getAdapter().getItemCount());
        // Row 1 is the second of the two filtered files, so the extras must carry that file's id
        // and title.
        clickRow(files, 1);
        Intent next = started(a, FileDetailActivity.class);
        assertEquals("11", next.getStringExtra("datafileId"));
        assertEquals("谈判准备清单", next.getStringExtra("title"));

        // Topics use their own list and label row, the ids ending in _zt, so the file filter above
        // does not carry over.
        click(a, R.id.sort_zt);
        RecyclerView topics = a.findViewById(R.id.rv_common_group_zt);
        assertEquals(3, topics.getAdapter().getItemCount());
        ((ViewGroup) a.findViewById(R.id.labels_sort_zt)).getChildAt(3).performClick();
        settle();
        shown = texts(topics);
        assertTrue(shown, shown.contains("客户投诉处理") && shown.contains("共3份资料"));
        // The label picked keeps only matching topics, so a topic from another type must be
        // absent.
        assertFalse(shown, shown.contains("新人入职指南"));
        clickRow(topics, 0);
        next = started(a, ZtDetailActivity.class);
        assertEquals("3", next.getStringExtra("topic_id"));

        click(a, R.id.search);
        next = started(a, SearchActivity.class);
        // Search from this tab is started with search_type 1; a missing extra would read as the
        // default 0 and fail.
        assertEquals(1, next.getIntExtra("search_type", 0));
    }

    @Test
    public void emptyFileListShowsTheEmptyView() {
        server.data().getJSONArray("files").clear();
        MainActivity a = start(MainActivity.class);
        click(a, R.id.tab_file);
        assertEquals("暂无数据\n", texts(a.findViewById(R.id.rv_common_group)));
    }

    @Test
    public void manyTopicTypesExpandWithTheirArrow() {
        // Seven copies of the first topic type are appended, so the type row grows past what it
        // shows collapsed.
        for (int i = 0; i < 7; i++) server.data().getJSONArray("topicTypes").add(server.data().getJSONArray("topicTypes").get(0));
        MainActivity a = start(MainActivity.class);
        click(a, R.id.tab_file);
        click(a, R.id.sort_zt);
        ViewGroup topics = a.findViewById(R.id.labels_sort_zt);
        // Collapsed, the row holds 8 children; the arrow reveals the rest, 11 in all with this
        // data.
        assertEquals(8, topics.getChildCount());
        click(a, R.id.sort_more_zt);
        assertEquals(11, topics.getChildCount());
    }

    @Test
    public void leavingBeforeTheCategoriesArriveIsQuiet() {
        MainActivity a = start(MainActivity.class);
        a.findViewById(R.id.tab_file).performClick();
        // The activity is destroyed right after the tab tap and then settled, so the category
        // reply lands on a dead screen; the test has no assertions and passes only by not
        // throwing.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
        settle();
    }
}
