/*
 * Value wrapper for one URL string, in which equality, hashing and toString depend only on url.
 */
package unnamed;

/**
 * This class has a String annotation which represents the URL.
 */
public final class UrlAnnotation implements us {
    public final String url;

    public UrlAnnotation(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // url must be non-null, because equals and hashCode call methods on it and would otherwise
        // throw NullPointerException.
        return (obj instanceof UrlAnnotation) && this.url.equals(((UrlAnnotation) obj).url);
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UrlAnnotation(url=");
        return HashUtil.appendAndFinish(sb, this.url, ')');
    }
}
