/*
 * Holds a fixed pool of effect slots and drives each effect's lifetime. Every bitmap is decoded
 * once in the constructor, and the same instances are handed to each effect built from them.
 * Create builds an effect, chosen by a numeric type, in the first empty slot. upDate advances
 * every live effect and empties its slot once hp falls to zero or below, and render draws the live
 * effects in slot order. The slot array is the only state these calls share, with null marking a
 * free slot.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.valtelor.Background;
import com.example.snxxk.huawei.Base;
import com.example.snxxk.huawei.R;
import com.example.tools.TPaint;

public class effectManager extends Base {
    /**
     * Six frames, passed only to type 3 effects along with the four frame arrays below.
     */
    Bitmap im_huomiao[];
    /**
     * Frame sets of 11, 14, 13 and 15 bitmaps in the four arrays below; each size must match the
     * resource list filled in the constructor, so adding a frame means growing the array size too.
     */
    Bitmap im_yanhua1[];
    Bitmap im_yanhua2[];
    Bitmap im_yanhua3[];
    Bitmap im_yanhua4[];

    /**
     * One bitmap per single-image effect type; the number in each name matches the Create type
     * that uses it, except tx_14a, which is the second image of type 14. No tx_3 exists because
     * type 3 uses the frame arrays above.
     */
    Bitmap tx_1;
    Bitmap tx_2;
    Bitmap tx_4;
    Bitmap tx_5;
    Bitmap tx_6;
    Bitmap tx_7;
    Bitmap tx_8;
    Bitmap tx_9;
    Bitmap tx_10;
    Bitmap tx_11;
    Bitmap tx_12;
    Bitmap tx_13;
    Bitmap tx_14;
    Bitmap tx_14a;
    Bitmap tx_15;
    Bitmap tx_16;
    Bitmap tx_17;
    Bitmap tx_18;
    Bitmap tx_19;

    /**
     * Effect slots, where null means free; the constructor's length caps how many effects can live
     * at once, and the array never grows.
     */
    public effectBase[] tx;

    /**
     * _length is the most effects alive at once. All bitmaps load here, before any effect can be
     * created.
     */
    public effectManager(int _length) {
        tx = new effectBase[_length];
        // Each array size must equal the number of entries filled after it: a larger size leaves
        // null frames, and a smaller one throws ArrayIndexOutOfBoundsException during
        // construction.
        im_huomiao = new Bitmap[6];
        im_huomiao[0] = TPaint.CreateBitmap(R.drawable.trail1);
        im_huomiao[1] = TPaint.CreateBitmap(R.drawable.trail2);
        im_huomiao[2] = TPaint.CreateBitmap(R.drawable.trail3);
        im_huomiao[3] = TPaint.CreateBitmap(R.drawable.trail4);
        im_huomiao[4] = TPaint.CreateBitmap(R.drawable.trail5);
        im_huomiao[5] = TPaint.CreateBitmap(R.drawable.trail6);

        im_yanhua1 = new Bitmap[11];
        im_yanhua1[0] = TPaint.CreateBitmap(R.drawable.fw2_01);
        im_yanhua1[1] = TPaint.CreateBitmap(R.drawable.fw2_02);
        im_yanhua1[2] = TPaint.CreateBitmap(R.drawable.fw2_03);
        im_yanhua1[3] = TPaint.CreateBitmap(R.drawable.fw2_04);
        im_yanhua1[4] = TPaint.CreateBitmap(R.drawable.fw2_05);
        im_yanhua1[5] = TPaint.CreateBitmap(R.drawable.fw2_06);
        im_yanhua1[6] = TPaint.CreateBitmap(R.drawable.fw2_07);
        im_yanhua1[7] = TPaint.CreateBitmap(R.drawable.fw2_08);
        im_yanhua1[8] = TPaint.CreateBitmap(R.drawable.fw2_09);
        im_yanhua1[9] = TPaint.CreateBitmap(R.drawable.fw2_10);
        im_yanhua1[10] = TPaint.CreateBitmap(R.drawable.fw2_11);

        im_yanhua2 = new Bitmap[14];
        im_yanhua2[0] = TPaint.CreateBitmap(R.drawable.fw3_01);
        im_yanhua2[1] = TPaint.CreateBitmap(R.drawable.fw3_02);
        im_yanhua2[2] = TPaint.CreateBitmap(R.drawable.fw3_03);
        im_yanhua2[3] = TPaint.CreateBitmap(R.drawable.fw3_04);
        im_yanhua2[4] = TPaint.CreateBitmap(R.drawable.fw3_05);
        im_yanhua2[5] = TPaint.CreateBitmap(R.drawable.fw3_06);
        im_yanhua2[6] = TPaint.CreateBitmap(R.drawable.fw3_07);
        im_yanhua2[7] = TPaint.CreateBitmap(R.drawable.fw3_08);
        im_yanhua2[8] = TPaint.CreateBitmap(R.drawable.fw3_09);
        im_yanhua2[9] = TPaint.CreateBitmap(R.drawable.fw3_10);
        im_yanhua2[10] = TPaint.CreateBitmap(R.drawable.fw3_11);
        im_yanhua2[11] = TPaint.CreateBitmap(R.drawable.fw3_12);
        im_yanhua2[12] = TPaint.CreateBitmap(R.drawable.fw3_13);
        im_yanhua2[13] = TPaint.CreateBitmap(R.drawable.fw3_14);

        im_yanhua3 = new Bitmap[13];
        im_yanhua3[0] = TPaint.CreateBitmap(R.drawable.fw4_01);
        im_yanhua3[1] = TPaint.CreateBitmap(R.drawable.fw4_02);
        im_yanhua3[2] = TPaint.CreateBitmap(R.drawable.fw4_03);
        im_yanhua3[3] = TPaint.CreateBitmap(R.drawable.fw4_04);
        im_yanhua3[4] = TPaint.CreateBitmap(R.drawable.fw4_05);
        im_yanhua3[5] = TPaint.CreateBitmap(R.drawable.fw4_06);
        im_yanhua3[6] = TPaint.CreateBitmap(R.drawable.fw4_07);
        im_yanhua3[7] = TPaint.CreateBitmap(R.drawable.fw4_08);
        im_yanhua3[8] = TPaint.CreateBitmap(R.drawable.fw4_09);
        im_yanhua3[9] = TPaint.CreateBitmap(R.drawable.fw4_10);
        im_yanhua3[10] = TPaint.CreateBitmap(R.drawable.fw4_11);
        im_yanhua3[11] = TPaint.CreateBitmap(R.drawable.fw4_12);
        im_yanhua3[12] = TPaint.CreateBitmap(R.drawable.fw4_13);


        im_yanhua4 = new Bitmap[15];
        im_yanhua4[0] = TPaint.CreateBitmap(R.drawable.fw5_01);
        im_yanhua4[1] = TPaint.CreateBitmap(R.drawable.fw5_02);
        im_yanhua4[2] = TPaint.CreateBitmap(R.drawable.fw5_03);
        im_yanhua4[3] = TPaint.CreateBitmap(R.drawable.fw5_04);
        im_yanhua4[4] = TPaint.CreateBitmap(R.drawable.fw5_05);
        im_yanhua4[5] = TPaint.CreateBitmap(R.drawable.fw5_06);
        im_yanhua4[6] = TPaint.CreateBitmap(R.drawable.fw5_07);
        im_yanhua4[7] = TPaint.CreateBitmap(R.drawable.fw5_08);
        im_yanhua4[8] = TPaint.CreateBitmap(R.drawable.fw5_09);
        im_yanhua4[9] = TPaint.CreateBitmap(R.drawable.fw5_10);
        im_yanhua4[10] = TPaint.CreateBitmap(R.drawable.fw5_11);
        im_yanhua4[11] = TPaint.CreateBitmap(R.drawable.fw5_12);
        im_yanhua4[12] = TPaint.CreateBitmap(R.drawable.fw5_13);
        im_yanhua4[13] = TPaint.CreateBitmap(R.drawable.fw5_14);
        im_yanhua4[14] = TPaint.CreateBitmap(R.drawable.fw5_15);

        tx_1 = TPaint.CreateBitmap(R.drawable.star0);
        tx_2 = TPaint.CreateBitmap(R.drawable.star3);
        tx_4 = TPaint.CreateBitmap(R.drawable.particle_explode);
        tx_5 = TPaint.CreateBitmap(R.drawable.number);
        tx_6 = TPaint.CreateBitmap(R.drawable.label_combo_1);
        tx_7 = TPaint.CreateBitmap(R.drawable.label_combo_2);
        tx_8 = TPaint.CreateBitmap(R.drawable.label_combo_3);
        tx_9 = TPaint.CreateBitmap(R.drawable.label_combo_4);
        tx_10 = TPaint.CreateBitmap(R.drawable.label_pass_level);
        tx_11 = TPaint.CreateBitmap(R.drawable.label_effect_nextlevel);
        tx_12 = TPaint.CreateBitmap(R.drawable.label_effect_lose);
        tx_13 = TPaint.CreateBitmap(R.drawable.boom1);
        tx_14 = TPaint.CreateBitmap(R.drawable.fenghuang);
        tx_14a = TPaint.CreateBitmap(R.drawable.shifouxiayiguan);
        tx_15 = TPaint.CreateBitmap(R.drawable.pingxing_tx);
        tx_16 = TPaint.CreateBitmap(R.drawable.suiji_bao);
        tx_17 = TPaint.CreateBitmap(R.drawable.add10s);
        tx_18 = TPaint.CreateBitmap(R.drawable.win_panel);
        tx_19 = TPaint.CreateBitmap(R.drawable.hurry);
    }

    /**
     * Draws live effects from index 0 upward, so an effect in a higher slot paints over a lower
     * one. Slot order is not creation order, because Create reuses the lowest freed slot.
     */
    public void render(Canvas g, Paint paint) {
        for (int i = 0; i < tx.length; i++) {
            if (tx[i] != null) {
                tx[i].render(g, paint);
            }
        }
    }

    /**
     * Calls upDate once on each live effect and frees its slot as soon as that call leaves hp at
     * zero or below. A finished effect is then skipped by render, and a Create later in the same
     * frame can reuse its slot.
     */
    public void upDate(Background background) {
        for (int i = 0; i < tx.length; i++) {
            if (tx[i] != null) {
                tx[i].upDate();
                // Checked right after the step, so an effect is removed in the same pass in which
                // it finishes.
                if (tx[i].hp <= 0)
                    tx[i] = null;
            }
        }
    }


    /**
     * Builds an effect of the given type at x, y in the first null slot. tz_y is read only by
     * types 3 and 5, vx and vy only by type 5, and _guan only by type 10. When every slot holds a
     * live effect the request is dropped with no error; for example, with 4 slots all in use,
     * nothing is created until one of them ends.
     */
    public void Create(int type, int x, int y, int tz_y, float vx, float vy, int _guan) {
        for (int i = 0; i < tx.length; i++) {
            if (tx[i] == null) {
                // A type outside 1 to 19 matches no case, so the slot stays null; the break below
                // still ends the search, and nothing is created.
                switch (type) {
                    case 1:
                        tx[i] = new effect_one(x, y, tx_1);
                        break;
                    case 2:
                        tx[i] = new effect_two(x, y, tx_2);
                        break;
                    case 3:
                        // Type 3 receives all five frame arrays plus tz_y instead of a single
                        // bitmap.
                        tx[i] = new effect_three(x, y, tz_y, im_huomiao, im_yanhua1, im_yanhua2, im_yanhua3, im_yanhua4);
                        break;
                    case 4:
                        tx[i] = new effect_four(x, y, tx_4);
                        break;
                    case 5:
                        // Type 5 also receives tz_y and the velocity pair vx, vy.
                        tx[i] = new effect_five(x, y, tx_5, tz_y, vx,vy);
                        break;
                    case 6:
                        tx[i] = new effect_six(x, y, tx_6);
                        break;
                    case 7:
                        tx[i] = new effect_seven(x, y, tx_7);
                        break;
                    case 8:
                        tx[i] = new effect_eight(x, y, tx_8);
                        break;
                    case 9:
                        tx[i] = new effect_nine(x, y, tx_9);
                        break;
                    case 10:
                        // Type 10 is the only type that receives _guan.
                        tx[i] = new effect_ten(x, y, tx_10, _guan);
                        break;
                    case 11:
                        tx[i] = new effect_eleven(x, y, tx_11);
                        break;
                    case 12:
                        tx[i] = new effect_twelve(x, y, tx_12);
                        break;
                    case 13:
                        // Type 13 builds effect_13, not effect_thirteen.
                        tx[i] = new effect_13(x, y, tx_13);
                        break;
                    case 14:
                        tx[i] = new effect_14(x, y, tx_14, tx_14a);
                        break;
                    case 15:
                        tx[i] = new effect_15(x, y, tx_15);
                        break;
                    case 16:
                        tx[i] = new effect_16(x, y, tx_16);
                        break;
                    case 17:
                        tx[i] = new effect_17(x, y, tx_17);
                        break;
                    case 18:
                        tx[i] = new effect_18(x,y,tx_18);
                        break;
                    case 19:
                        tx[i] = new effect_19(x,y,tx_19);
                        break;
                }
                // Leaves the loop at the first free slot, so one call fills at most one slot;
                // without it, one call would fill every empty slot with the same type.
                break;
            }
        }
    }
}
