/*
 * Checks InviteActivity for a logged-in member and for a guest. For the member, a friend record is
 * injected into server data before the screen starts. The QR bitmap in my_code is decoded with
 * ZXing and must equal the register link carrying the member's invite code, and the friend list
 * and long-press save are checked. The guest gets a toast, no image and an empty list.
 */
package com.evredex.zhirun.mine;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.evredex.zhirun.AppTest;
import com.evredex.zhirun.R;
import com.evredex.zhirun.views.mine.InviteActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The invite screen (started directly: nothing in the app starts it). */
public class InviteTest extends AppTest {

    @Test
    public void showsTheInviteQrAndTheInvitedFriends() throws Exception {
        String code = login("13800000061").getInviteCode();
        JSONObject friend = new JSONObject();
        friend.put("memberName", "小李");
        friend.put("createTime", "2024-05-01 10:00:00");
        // The inviterId link to this member's id is what makes the record count as an invited
        // friend. It is added before start() because the list is read when the screen opens.
        friend.put("inviterId", member().getString("memberId"));
        server.data().getJSONArray("members").add(friend);
        InviteActivity a = start(InviteActivity.class);
        assertEquals("邀请好友", text(a, R.id.tv_include_title));
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.my_code)).getDrawable()).getBitmap();
        // RGBLuminanceSource takes one int per pixel, row by row, so the ARGB pixels are copied
        // into an array of width times height.
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The hybrid binarizer turns the bitmap into black and white modules, and the reader
        // returns the encoded text for comparison.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals("https://app.invite.example/front/#/register?inviteCode=" + code, link);
        assertEquals("小李\n2024-05-01 10:00:00\n", texts(a.findViewById(R.id.recycler_view)));
        a.findViewById(R.id.ly).performLongClick();
        assertEquals("已保存到相册", toast());
    }

    @Test
    public void guestGetsNoCode() {
        InviteActivity a = start(InviteActivity.class);
        assertEquals("您暂未登录APP，无法生成邀请码", toast());
        assertNull(((ImageView) a.findViewById(R.id.my_code)).getDrawable());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        a.findViewById(R.id.ly).performLongClick();
        // A long press by a guest repeats the not-logged-in toast instead of a save message.
        assertEquals("nothing saved", "您暂未登录APP，无法生成邀请码", toast());
    }
}
