package com.aldavik.searchsb86;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.aldavik.searchsb86.activity.BrandDetailActivity;
import com.aldavik.searchsb86.activity.TMReleaseActivity;
import com.aldavik.searchsb86.bean.TM;
import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Selling a trademark: the form filled from a detail, the picture uploaded to OSS, the release sent; the form's checks. */
public class TMReleaseActivityTest extends AppTestBase {

    @Test
    public void sellFromDetailIsFilledUploadsThePictureAndSubmits() throws Exception {
        signIn(PHONE);
        TM tm = new TM();
        tm.setTmName("素问茶");
        tm.setRegNo("25673301");
        tm.setIntCls("30");
        BrandDetailActivity detail = start(BrandDetailActivity.class, new Intent(app(), BrandDetailActivity.class).putExtra("brand", tm));
        waitFor("the detail", () -> "王立新".equals(text(detail, R.id.tv_detail_proposer)));
        click(detail, R.id.ll_detail_sale);
        TMReleaseActivity r = start(TMReleaseActivity.class, waitForStarted(TMReleaseActivity.class));
        assertEquals("25673301", text(r, R.id.et_reg_no));
        assertEquals("30", text(r, R.id.et_category));
        assertEquals("素问茶", text(r, R.id.et_tm_name));
        assertEquals("王立新", text(r, R.id.et_holder));
        assertEquals("2017-06-30", text(r, R.id.et_app_date));
        assertEquals("茶,咖啡,糕点,面包", text(r, R.id.et_use_range));

        File img = File.createTempFile("picked", ".jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(img.toPath(), bytes);
        LocalMedia m = new LocalMedia();
        m.setRealPath(img.getPath());
        OnlineConsultationTest.picker(() -> click(r, R.id.iv_tm_img)).onResultCallListener
                .onResult(new ArrayList<>(Collections.singletonList(m)));
        type(r, R.id.et_price, "18000");
        click(r, R.id.btn_submit);
        waitFor("the release", () -> "发布成功".equals(toast()));
        assertTrue(r.isFinishing());

        JsonObject sent = backend.releases().get(PHONE).get(0);
        assertEquals("25673301", sent.get("sbid").getAsString());
        assertEquals("素问茶", sent.get("sbname").getAsString());
        assertEquals("18000", sent.get("sblowprice").getAsString());
        assertEquals("王立新", sent.get("sbholders").getAsString());
        String pic2 = sent.get("sbpic2").getAsString();
        assertTrue(pic2, pic2.matches(".*/mgrx/images/mgrx_" + PHONE + "_[-0-9a-f]{36}\\.jpg"));
        assertArrayEquals(bytes, backend.objects().get(pic2.substring(pic2.indexOf("mgrx/"))));
    }

    @Test
    public void releaseFormShowsLookupAndServerFailures() throws Exception {
        signIn(PHONE);
        TMReleaseActivity r = TMApplyActivityTest.fromHomeMenu("发布商标", TMReleaseActivity.class);
        int released = backend.releases().get(PHONE).size();
        type(r, R.id.et_category, "35");
        type(r, R.id.et_reg_no, "99999999");
        click(r, R.id.btn_search);
        waitFor("the lookup failure", () -> "未查询到该商标信息".equals(toast()));
        assertEquals("99999999", text(r, R.id.et_reg_no));
        assertEquals("35", text(r, R.id.et_category));

        type(r, R.id.et_reg_no, "39874411");
        type(r, R.id.et_tm_name, "惊蛰");
        type(r, R.id.et_price, "9800");
        click(r, R.id.btn_submit);
        waitFor("the refusal", () -> "商标39874411已发布，请勿重复提交".equals(toast()));
        assertFalse(r.isFinishing());
        assertEquals(released, backend.releases().get(PHONE).size());

        withResultlessReplies(() -> {
            TMReleaseActivity again = start(TMReleaseActivity.class);
            type(again, R.id.et_category, "35");
            type(again, R.id.et_reg_no, "39874411");
            click(again, R.id.btn_search);
            waitFor("a lookup without result", () -> "获取详情失败".equals(toast()));
        });
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
