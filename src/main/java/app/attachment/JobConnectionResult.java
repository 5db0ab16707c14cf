/*
 * Holds one page of jobs read from a GraphQL response: a type name, a list of items that each wrap
 * a JobResult fragment, and a token for the next page. JobConnectionResultMapper reads the three
 * fields in FIELDS order and maps each list element through one shared ItemMapper. That mapper's
 * FragmentsHolder supplies the JobResult mapper used by FragmentsReader. marshaller() writes the
 * same fields back in the same order. equals compares all fields, while hashCode and toString are
 * computed once per object and cached in volatile fields.
 */
package app.attachment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Optional;


import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class JobConnectionResult implements GraphqlFragment {
    /**
     * Field order is the index contract used by the mapper and the marshaller: 0 is __typename
     * (not optional), 1 is the items list and 2 is nextToken, both optional.
     */
    public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forList("items", "items", null, true, Collections.emptyList()), ResponseField.forString("nextToken", "nextToken", null, true, Collections.emptyList())};
    /**
     * Type names for which readers choose this fragment.
     */
    public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList(new String[]{"JobConnection"}));
    /**
     * Lazy caches. The memo flag is written after $hashCode, so a thread that sees the flag true
     * also reads the stored hash; two threads racing on first use compute the same value.
     */
    public volatile String $toString;
    public volatile int $hashCode;
    public volatile boolean $hashCodeMemoized;
    public final String __typename;
    public final List<Item> items;
    public final String nextToken;

    /**
     * One element of items: a concrete type name plus the fragments read from the same object. The
     * constructor requires both parts.
     */
    public static final class Item {
        /**
         * Index 1 is a fragment field conditioned on the type name Job. ItemMapper reads it with
         * readConditional, so the object's own fields feed the fragment.
         */
        public static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList("Job"))};
        public volatile String $toString;
        public volatile int $hashCode;
        public volatile boolean $hashCodeMemoized;
        public final String __typename;
        public final Fragments fragments;

        /**
         * Wraps the JobResult fragment of an item. equals and hashCode dereference jobResult and
         * would throw if it were null, and FragmentsReader never builds one with null.
         */
        public static final class Fragments {
            public volatile String $toString;
            public volatile int $hashCode;
            public volatile boolean $hashCodeMemoized;
            public final JobResult jobResult;

            public Fragments(JobResult jobResult) {
                this.jobResult = jobResult;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return this.jobResult.equals(that.jobResult);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // Example: if jobResult.hashCode() is 0, the hash is 1000003; otherwise its
                    // bits are flipped by XOR with 1000003.
                    this.$hashCode = 1000003 ^ jobResult.hashCode();
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null) {
                    StringBuilder append = new StringBuilder().append("Fragments{");
                    append.append("jobResult=").append(this.jobResult);
                    this.$toString = append.append("}").toString();
                }
                return this.$toString;
            }

            /**
             * Owns the JobResult mapper that FragmentsReader uses. Each ItemMapper has one holder,
             * so every item read by that mapper shares it.
             */
            public static final class FragmentsHolder {
                public final JobResult.JobResultMapper jobResultMapper = new JobResult.JobResultMapper();
            }
        }

        /**
         * Rejects a null type name or null fragments with NullPointerException, so equals and
         * hashCode can dereference both.
         */
        public Item(String __typename, Fragments fragments) {
            if (__typename == null) {
                throw new NullPointerException("__typename == null");
            }
            this.__typename = __typename;
            if (fragments == null) {
                throw new NullPointerException("fragments == null");
            }
            this.fragments = fragments;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Item) {
                Item that = (Item) o;
                return this.__typename.equals(that.__typename) && this.fragments.equals(that.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Multiply-and-XOR in int arithmetic, wrapping on overflow; the same two fields
                // always give the same result.
                this.$hashCode = ((1000003 ^ this.__typename.hashCode()) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Item{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        /**
         * Maps one item object. FragmentsReader receives this mapper and takes the fragments
         * holder from it.
         */
        public static final class ItemMapper implements ResponseFieldMapper<Item> {
            public final Fragments.FragmentsHolder fragmentsMapper = new Fragments.FragmentsHolder();
    
            @Override
            public Item map(ResponseReader reader) {
                ResponseField[] fields = Item.FIELDS;
                // Reads __typename first, then the conditional fragment, which passes the type
                // name to FragmentsReader so it can pick the fragment mapper.
                return new Item(reader.readString(fields[0]), (Fragments) reader.readConditional(fields[1], new FragmentsReader(this)));
            }
        }
    }

    public static final class JobConnectionResultMapper implements ResponseFieldMapper<JobConnectionResult> {
        /**
         * A single ItemMapper is reused for every element of the items list.
         */
        public final Item.ItemMapper itemMapper = new Item.ItemMapper();

        @Override
        public JobConnectionResult map(ResponseReader reader) {
            ResponseField[] fields = JobConnectionResult.FIELDS;
            ResponseReader recordReader = (ResponseReader) reader;
            // Constructor arguments are read in FIELDS order: type name, items list, then
            // nextToken.
            return new JobConnectionResult(recordReader.readString(fields[0]), recordReader.readList(fields[1], new ResponseReader.ListReader<Item>() {
                @Override
                public Item read(ResponseReader.ListItemReader listItemReader) {
                    // Each element is mapped by a child reader over that element's value.
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
                        @Override
                        public Item read(ResponseReader itemReader) {
                            return itemMapper.map(itemReader);
                        }
                    });
                }
            }), recordReader.readString(fields[2]));
        }
    }

    /**
     * Only __typename is required. A null items list or nextToken is stored as is, and equals
     * treats it as equal to another null.
     */
    public JobConnectionResult(String __typename, List<Item> items, String nextToken) {
        if (__typename != null) {
            this.__typename = __typename;
            this.items = items;
            this.nextToken = nextToken;
            return;
        }
        throw new NullPointerException("__typename == null");
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                ResponseField[] fields = JobConnectionResult.FIELDS;
                writer.writeString(fields[0], JobConnectionResult.this.__typename);
                writer.writeList(fields[1], JobConnectionResult.this.items, new JobAttachmentsWriter());
                writer.writeString(fields[2], JobConnectionResult.this.nextToken);
            }
        };
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof JobConnectionResult) {
            JobConnectionResult that = (JobConnectionResult) o;
            if (this.__typename.equals(that.__typename)) {
                List<Item> list = this.items;
                // Null-safe comparison: two null lists match, but a null list and a non-null list
                // do not.
                if (list != null ? list.equals(that.items) : that.items == null) {
                    String str = this.nextToken;
                    String str2 = that.nextToken;
                    if (str == null) {
                        if (str2 == null) {
                            return true;
                        }
                    } else if (str.equals(str2)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        if (!this.$hashCodeMemoized) {
            // A null items list or nextToken contributes 0. Example: with both null, the result is
            // ((1000003 ^ t) * 1000003) * 1000003, where t is the type name's hash.
            int h = ((1000003 ^ this.__typename.hashCode()) * 1000003) ^ (this.items == null ? 0 : this.items.hashCode());
            String str = this.nextToken;
            this.$hashCode = (h * 1000003) ^ (str != null ? str.hashCode() : 0);
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    public String toString() {
        // Built once and cached; later calls return the same string.
        if (this.$toString == null) {
            StringBuilder append = new StringBuilder().append("JobConnectionResult{");
            append.append("__typename=").append(this.__typename).append(", ");
            append.append("items=").append(this.items).append(", ");
            append.append("nextToken=").append(this.nextToken);
            this.$toString = append.append("}").toString();
        }
        return this.$toString;
    }
}
