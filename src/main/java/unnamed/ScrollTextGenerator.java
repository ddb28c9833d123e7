/*
 * Builds lists of strings for a scrolling banner. Most entries format a name drawn at random from
 * SCROLL_NAMES, together with an amount from randomAmount, into a string resource. At every fourth
 * filled position, a fixed hint resource is inserted instead. Amounts come from a weighted draw
 * over the parallel AMOUNTS and PERCENTILE arrays, and no name index is used twice within one
 * list.
 */
package unnamed;

import android.content.Context;

import com.sheep.wealth.ssab.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public final class ScrollTextGenerator {
    public static final ScrollTextGenerator INSTANCE = new ScrollTextGenerator();

    /**
     * Names shown in the scrolling withdrawal texts.
     */
    public static final String[] SCROLL_NAMES = new String[]{
            "s9t478p8",
            "rk5jnd6u",
            "0hll2bm1",
            "z4y2ruhn",
            "8qj5ahvi",
            "5hasi240",
            "独子麻***",
            "只是你不***",
            "8jq27hed",
            "7z2vq981",
            "lzrkfiru",
            "23j00pho",
            "忠***",
            "o3tr19jb",
            "一心不***",
            "快乐日***",
            "6rf2ndil",
            "1c016n6a",
            "幸福***",
            "9syhhyjm",
            "njbvq014",
            "mu9zfa9g",
            "好心情***",
            "江山如画***",
            "bso4vzmk",
            "l95ceogy",
            "83wao4aw",
            "fmee1ljd",
            "vqhjhmqi",
            "°禁忌***",
            "潇洒老太***",
            "xtk6thvc",
            "ud93cw64",
            "A~微痞女***",
            "7cqv2wue",
            "啊宁***",
            "euud1et2",
            "grnmy2fl",
            "tdy4u4su",
            "wnpfwk7k",
            "8nze8olq",
            "ttxjps8c",
            "钱枫***",
            "0k0sfvgm",
            "ri4djfnt",
            "pnb59nzd",
            "cxy28qnu",
            "sa44c8to",
            "qlptpq9j",
            "hac3p9zl",
            "uzpgnikh",
            "sh6dws7t",
            "1z2y2qak",
            "草上***",
            "32bc9fuf",
            "c920xq4y",
            "aiihyjc0",
            "奔跑***",
            "vtlo52o2",
            "开心***",
            "vswq5fyl",
            "tvgpj9hi",
            "ieupg6o8",
            "3fy3sdb6",
            "f0zjay97",
            "x2jk4fsu",
            "4y34wmmh",
            "vyettjil",
            "5yhz1rft",
            "情拽少***",
            "4dbkktup",
            "3szfqy5w",
            "98om533a",
            "往事如***",
            "ltqu4awv",
            "jrjgpvr0",
            "s349fu4u",
            "yoh5pjax",
            "唱痛彻心***",
            "孤枕难***",
            "eleuen...",
            "xnzclt4y",
            "jzrml2s9",
            "749663h1",
            "阿宝***",
            "x7kx2v7p",
            "不动冥***",
            "ar6ih10r",
            "许志***",
            "85th11le",
            "emiqhc00",
            "沈****",
            "k9r0uogu",
            "3rh4w6on",
            "将就***",
            "3pz5j6xy",
            "7xshm798",
            "心情美美***",
            "理智做人***",
            "6vsv0xfw",
            "酆都大***",
            "阿***",
            "yh2id71l",
            "vk65xpm7",
            "y1jipxvn",
            "lkpehj70",
            "kkf1q9la",
            "yeph54zl",
            "sf2r0z3l",
            "pswz24v4",
            "5qojtfjf",
            "qowbsxdr",
            "开心每一***",
            "0c5yoj7e",
            "33hwsz2j",
            "e5t37myt",
            "pw51vzdb",
            "npiv5fii",
            "2afqj333",
            "k6ospba9",
            "to26auxa",
            "看见你就脸***",
            "zenmiw",
            "tf91dx3c",
            "武阿***",
            "eiozhmfx",
            "b4cx777c",
            "kdnjrnzr",
            "7gt4e8ke",
            "qthby0w5",
            "xrx3imi9",
            "xwbearuq",
            "k90yxaig",
            "钟****",
            "e46mj787",
            "967w0kyl",
            "fycql7n9",
            "540hzebr",
            "0os3uoz8",
            "x0rg2gk7",
            "爱两个儿子***",
            "jrejkaua",
            "smymicn8",
            "mf5b8yul",
            "j7tucaw3",
            "6ktyvesl",
            "nuigtu6w",
            "1g8tltj8",
            "jvvxy35q",
            "fnbpcy57",
            "13h0eoqh",
            "dtg31u3n",
            "569zwg1h",
            "u035cg40",
            "zhxfps3z",
            "tghr8kgl",
            "4tkijfps",
            "4nqv5ccy",
            "hrh45ndg",
            "e4znhkj8",
            "azmpblfr",
            "5svcq22v",
            "42mf0kjn",
            "d8545f1k",
            "倾星\uE030『***",
            "o3k7h8td",
            "1zyenb2p",
            "gc3d8qyv",
            "温柔***",
            "y5zg7x7f",
            "1wq5mxfn",
            "felejgvf",
            "lc9q5lks",
            "tglm3ozq",
            "a7na0eb2",
            "755rbv98",
            "9kc2cjon",
            "s2odmnxe",
            "g9crwfsi",
            "nu47ukj5",
            "em1iylyv",
            "9jpbj5wd",
            "xkldtn9r",
            "1597stgw",
            "hamir1zx",
            "vpvmy8gx",
            "enyc51fw",
            "勇****",
            "djiilxl3",
            "y7o3kr1z",
            "a4bkq186",
            "lsvmwlsl",
            "n4y7a73a",
            "wni3zhv5",
            "zeysrdzo"
    };

    /**
     * AMOUNTS and PERCENTILE are parallel arrays of equal length. PERCENTILE[i] is the cumulative
     * upper bound, out of 100, for picking AMOUNTS[i]. So about 75% of draws give 0.3 and 25% give
     * 100, and the last bound must be 100 for every draw to land on a bound.
     */
    public static final float[] AMOUNTS = new float[]{0.3f, 100f};
    public static final int[] PERCENTILE = new int[]{75, 100};

    public final float randomAmount() {
        Random r = new Random();
        // v ranges from 1 to 100. Example: v = 75 passes 75 <= 75 at i = 0 and returns 0.3. v = 76
        // fails at i = 0, which is not the last index, and returns 100 at i = 1.
        final int v = r.nextInt(100) + 1;
        final int end = PERCENTILE.length - 1;
        for (int i = 0; i <= end; i++) {
            if (v <= PERCENTILE[i]) {
                return AMOUNTS[i];
            } else if (i == end) {
                return AMOUNTS[i];
            }
        }
        return AMOUNTS[AMOUNTS.length - 1];
    }

    public final List<String> buildScrollTexts(Context context, int size) {
        // Each loop pass adds exactly one string or steps i back to retry, so the result always
        // holds size entries.
        List<String> scrollTexts = new ArrayList<>(size + 1);
        Random rand = new Random();
        List<Integer> cachedIndexes = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            final int index = rand.nextInt(SCROLL_NAMES.length);
            // A hint goes in when the list already holds a nonzero multiple of 4 entries. For size
            // 10 this gives names at 0–3, a hint at 4, names at 5–7, a hint at 8 and a name at 9.
            if (scrollTexts.size() % 4 == 0 && scrollTexts.size() != 0) {
                String str = context.getString(R.string.welfare_scroll_hint_each_4);
                scrollTexts.add(str);
            } else {
                // An index already used makes the pass repeat with a new draw. The number of name
                // slots must therefore not exceed SCROLL_NAMES.length, or the loop never finishes.
                if (!cachedIndexes.contains(index)) {
                    final float amount = randomAmount();
                    // The amount is passed as String.valueOf, so 0.3f appears as "0.3" and 100f as
                    // "100.0".
                    String name =
                            String.format(Locale.getDefault(),
                                    context.getString(R.string.withdraw_scroll_text),
                                    SCROLL_NAMES[index],
                                    String.valueOf(amount));
                    scrollTexts.add(name);
                    cachedIndexes.add(index);
                } else {
                    i--;
                }
            }
        }
        return scrollTexts;
    }

}
