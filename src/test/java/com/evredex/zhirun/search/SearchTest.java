/*
 * Drives the search screen in two UI tests. The first opens it from the main screen, narrows the
 * file list with a typed word, opens a file, then switches to topics and opens one. The second
 * starts it on a scene word, opens a scene, clears the word and filters scenes again by picked
 * labels.
 */
package com.evredex.zhirun.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.cj.CjDetailActivity;
import com.evredex.zhirun.views.file.FileDetailActivity;
import com.evredex.zhirun.views.file.ZtDetailActivity;
import com.evredex.zhirun.views.main.MainActivity;
import com.evredex.zhirun.views.search.SearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search: files, topics and scenes, by typed words and scene labels. */
public class SearchTest extends AppTest {

    @Test
    public void typedWordFindsFilesThatOpen() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.search_mode_search);
        // The search screen is started with the intent that the main screen's click produced, so
        // it gets the extras that click set.
        SearchActivity a = start(SearchActivity.class, nextStarted(main));
        RecyclerView files = a.findViewById(R.id.rv_common_group_file);
        assertEquals(10, files.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.search_key)).setText("模板");
        settle();
        // The count is read only after settle(), because the list changes in response to the typed
        // text: ten rows before typing, four matches for 模板.
        assertEquals(4, files.getAdapter().getItemCount());
        clickRow(files, 1);
        Intent next = started(a, FileDetailActivity.class);
        assertEquals("会议纪要模板", next.getStringExtra("title"));
        tab(a, R.id.sort_zt);
        RecyclerView topics = a.findViewById(R.id.rv_common_group_zt);
        // With 模板 still in the box, the topic list shows its no-data text; typing 复盘 then gives a
        // row 0 that opens a topic detail.
        assertTrue(texts(topics).contains("暂无数据"));
        ((EditText) a.findViewById(R.id.search_key)).setText("复盘");
        settle();
        clickRow(topics, 0);
        started(a, ZtDetailActivity.class);
    }

    @Test
    public void sceneLabelsFilterAndClear() {
        // The cj_word extra comes back as the first key-word label, and after(1000) runs before
        // the two matching scenes are counted.
        SearchActivity a = start(SearchActivity.class, new Intent().putExtra("cj_word", "商务谈判").putExtra("search_type", 2));
        after(1000);
        RecyclerView scenes = a.findViewById(R.id.rv_common_cj);
        assertEquals(2, scenes.getAdapter().getItemCount());
        assertEquals("商务谈判", ((TextView) ((LabelsView) a.findViewById(R.id.key_words)).getChildAt(0)).getText().toString());
        clickRow(scenes, 1);
        assertEquals("12", started(a, CjDetailActivity.class).getStringExtra("cj_id"));
        click(a, R.id.btn_search_delete);
        assertEquals(10, scenes.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.cj_search_ly).getVisibility());
        tab(a, R.id.sort_cj);
        click(a, R.id.tv_open);
        LabelsView labels = a.findViewById(R.id.labels);
        // Labels 0 and 4 are picked as two separate selections; searching with both gives five
        // scenes and hides the label panel.
        labels.getChildAt(0).performClick();
        labels.getChildAt(4).performClick();
        click(a, R.id.labels_search);
        assertEquals(5, scenes.getAdapter().getItemCount());
        assertEquals(View.GONE, labels.getVisibility());
    }

    /**
     * Clicks a tab, then calls after(100) so the switch is done before the next view lookup.
     */
    private void tab(SearchActivity a, int id) {
        click(a, id);
        after(100);
    }
}
