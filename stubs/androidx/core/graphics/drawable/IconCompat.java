// Stand-in for androidx IconCompat: a the icon type, b its object (the Bitmap for TYPE_BITMAP).
package androidx.core.graphics.drawable;

public class IconCompat {
    public static final int TYPE_BITMAP = 1;

    public int a;
    public Object b;

    public IconCompat(int type) {
        this.a = type;
    }
}
