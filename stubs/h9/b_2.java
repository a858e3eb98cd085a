// Stand-in for the generated view binding of fragment_detail_speed_view under its shrunk name: root, detailDownSpeed, detailUpSpeed, divider2, downImage, upImage.
package h9;

public final class b_2 {
    /**
     * Fields are Object here; the generated binding types them as views.
     */
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public b_2(Object root, Object detailDownSpeed, Object detailUpSpeed, Object divider2, Object downImage, Object upImage) {
        this.a = root;
        this.b = detailDownSpeed;
        this.c = detailUpSpeed;
        this.d = divider2;
        this.e = downImage;
        this.f = upImage;
    }
}
