// Stand-in for the filter Volley's RequestQueue.cancelAll(tag) builds: accepts the requests whose tag equals the given one.
package filter;

import m3.Request;
import m3.m_2;

public final class TagFilter implements m_2.RequestFilter {
    public final Object tag;

    public TagFilter(Object tag) {
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        this.tag = tag;
    }

    @Override
    public boolean apply(Request<?> request) {
        // Volley matches tags by identity; this uses equals.
        return tag.equals(request.tag);
    }
}
