/*
 * Holds one Attachment object from a GraphQL response and converts it both ways.
 * AttachmentResultMapper reads __typename, the two optional nested objects and the upload time
 * through a ResponseReader, and marshaller() writes them back through a ResponseWriter in the same
 * order as FIELDS. Source and ThumbnailSource each wrap a required S3Object fragment.
 * SourceFragmentsReader and ThumbnailSourceFragmentsReader read that fragment, and
 * SourceMarshaller and ThumbnailSourceMarshaller write it. The data fields are final, so equals,
 * hashCode and toString are computed from them on first use and cached in volatile fields.
 */
package app.attachment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import api.input.CustomType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AttachmentResult implements GraphqlFragment {
   /**
    * Field descriptors in response order, where index 0 is __typename, 1 is source, 2 is
    * thumbnailSource and 3 is uploadDateTime. The mapper and the marshaller both index this array
    * by position, so reordering entries would make them read or write the wrong field. Only
    * __typename is declared non-nullable, and index 3 is an AWSDATETIME custom scalar, which is
    * why it is cast to CustomTypeField where used.
    */
   public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forObject("source", "source", null, true, Collections.emptyList()), ResponseField.forObject("thumbnailSource", "thumbnailSource", null, true, Collections.emptyList()), ResponseField.forCustomType("uploadDateTime", "uploadDateTime", null, true, CustomType.AWSDATETIME, Collections.emptyList())};
   /**
    * Concrete GraphQL types this fragment applies to, which here is only Attachment.
    */
   public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Attachment"));
   /**
    * AWSDATETIME value kept as the String the reader produced; null when the response has no
    * upload time.
    */
   public final String uploadDateTime;
   public final String typename;
   public final ThumbnailSource thumbnailSource;
   public final Source source;
   /**
    * Lazily filled caches for toString and hashCode, volatile so a value written by one thread is
    * seen by others. A race can compute a value twice, which is harmless because it is built from
    * final fields.
    */
   public volatile String cachedToString;
   public volatile int cachedHashCode;
   /**
    * A separate flag is needed because a computed hash of 0 could not otherwise be told apart from
    * the unset default.
    */
   public volatile boolean hashCodeComputed;

   /**
    * Only typename is required; source, thumbnailSource and uploadDateTime may be null, matching
    * the nullable flags in FIELDS.
    */
   public AttachmentResult(String typename, Source source, ThumbnailSource thumbnailSource, String uploadDateTime) {
      if(typename == null) {
         throw new NullPointerException("__typename == null");
      }
      this.typename = typename;
      this.source = source;
      this.thumbnailSource = thumbnailSource;
      this.uploadDateTime = uploadDateTime;
   }

   @Override
   public ResponseFieldMarshaller marshaller() {
      // Writes the fields in FIELDS order. A null nested object is written as a null object rather
      // than skipped, while a present one is handed to its own marshaller class.
      return new ResponseFieldMarshaller() {
         @Override
         public void marshal(ResponseWriter writer) {
            writer.writeString(AttachmentResult.FIELDS[0], AttachmentResult.this.typename);
            writer.writeObject(AttachmentResult.FIELDS[1], AttachmentResult.this.source != null ? new SourceMarshaller(AttachmentResult.this.source) : null);
            writer.writeObject(AttachmentResult.FIELDS[2], AttachmentResult.this.thumbnailSource != null ? new ThumbnailSourceMarshaller(AttachmentResult.this.thumbnailSource) : null);
            // The cast holds because FIELDS[3] was built with forCustomType, and writeCustom needs
            // the CustomTypeField subtype.
            writer.writeCustom((ResponseField.CustomTypeField) AttachmentResult.FIELDS[3], AttachmentResult.this.uploadDateTime);
         }
      };
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(o instanceof AttachmentResult) {
         AttachmentResult that = (AttachmentResult)o;
         // Compares typename directly because the constructor forbids null. Each optional field
         // uses a null-aware check, so two nulls count as equal.
         return this.typename.equals(that.typename) && (this.source == null?that.source == null:this.source.equals(that.source)) && (this.thumbnailSource == null?that.thumbnailSource == null:this.thumbnailSource.equals(that.thumbnailSource)) && (this.uploadDateTime == null?that.uploadDateTime == null:this.uploadDateTime.equals(that.uploadDateTime));
      } else {
         return false;
      }
   }

   /**
    * Folds the four fields with multiplier 1000003 and XOR, using 0 for a null field; int overflow
    * simply wraps. With typename "A" (hash 65) the first step gives 1 * 1000003 ^ 65 = 999938, and
    * a null source then makes h = 999938 * 1000003 wrapped to an int.
    */
   public int hashCode() {
      if(!this.hashCodeComputed) {
         int h = 1;
         h = h * 1000003 ^ this.typename.hashCode();
         h = h * 1000003 ^ (this.source == null?0:this.source.hashCode());
         h = h * 1000003 ^ (this.thumbnailSource == null?0:this.thumbnailSource.hashCode());
         h = h * 1000003 ^ (this.uploadDateTime == null?0:this.uploadDateTime.hashCode());
         this.cachedHashCode = h;
         this.hashCodeComputed = true;
      }

      return this.cachedHashCode;
   }

   public String toString() {
      // Built once on first call; the nested objects appear through their own toString.
      if(this.cachedToString == null) {
         this.cachedToString = "AttachmentResult{__typename=" + this.typename + ", source=" + this.source + ", thumbnailSource=" + this.thumbnailSource + ", uploadDateTime=" + this.uploadDateTime + "" + "}";
      }

      return this.cachedToString;
   }

   /**
    * Nested source object whose only content besides __typename is the S3Object fragment held in
    * Fragments, which the constructor requires to be non-null.
    */
   public static final class Source {
      /**
       * Index 1 is a fragment descriptor that applies only when the response type is S3Object. The
       * mapper passes it to readConditional instead of reading a named field.
       */
      public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"S3Object"}))};
      public final String typename;
      public final Fragments fragments;
      public volatile String cachedToString;
      public volatile int cachedHashCode;
      public volatile boolean hashCodeComputed;

      public Source(String typename, Fragments fragments) {
         if(typename == null) {
            throw new NullPointerException("__typename == null");
         }
         this.typename = typename;
         if(fragments == null) {
            throw new NullPointerException("fragments == null");
         }
         this.fragments = fragments;
      }

      public boolean equals(Object o) {
         if(o == this) {
            return true;
         } else if(o instanceof Source) {
            Source that = (Source)o;
            return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
         } else {
            return false;
         }
      }

      /**
       * Same multiply-and-XOR scheme as the outer class, over typename and fragments; neither can
       * be null here because the constructor rejects null.
       */
      public int hashCode() {
         if(!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.fragments.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
         }

         return this.cachedHashCode;
      }

      public String toString() {
         if(this.cachedToString == null) {
            this.cachedToString = "Source{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
         }

         return this.cachedToString;
      }

      /**
       * Wraps the S3ObjectResult fragment. The fragment readers reject a null value with
       * checkNotNull before building this, and equals and hashCode call methods on it directly.
       */
      public static final class Fragments {
         public final S3ObjectResult s3ObjectResult;
         public volatile String cachedToString;
         public volatile int cachedHashCode;
         public volatile boolean hashCodeComputed;

         public Fragments(S3ObjectResult s3ObjectResult) {
            this.s3ObjectResult = s3ObjectResult;
         }

         public boolean equals(Object o) {
            if(o == this) {
               return true;
            } else if(o instanceof Fragments) {
               Fragments that = (Fragments)o;
               return this.s3ObjectResult.equals(that.s3ObjectResult);
            } else {
               return false;
            }
         }

         public int hashCode() {
            if(!this.hashCodeComputed) {
               int h = 1;
               h *= 1000003;
               h ^= this.s3ObjectResult.hashCode();
               this.cachedHashCode = h;
               this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
         }

         public String toString() {
            if(this.cachedToString == null) {
               this.cachedToString = "Fragments{s3ObjectResult=" + this.s3ObjectResult + "}";
            }

            return this.cachedToString;
         }

         public static final class Creator {
            public final S3ObjectResult.S3ObjectResultMapper s3ObjectResultCreator = new S3ObjectResult.S3ObjectResultMapper();
         }
      }

      /**
       * Reads __typename first, then hands the same reader to SourceFragmentsReader through
       * readConditional, which checks the response type. A type other than S3Object makes that
       * reader throw, so no Source is built.
       */
      public static final class Mapper implements ResponseFieldMapper<Source> {
         public final Fragments.Creator fragmentsCreator = new Fragments.Creator();

         @Override
         public Source map(ResponseReader reader) {
            String __typename = reader.readString(Source.FIELDS[0]);
            Fragments fragments = (Fragments)reader.readConditional(Source.FIELDS[1], new SourceFragmentsReader(this));
            return new Source(__typename, fragments);
         }
      }
   }

   /**
    * Same structure and rules as Source, as a separate type that is read by
    * ThumbnailSourceFragmentsReader and written by ThumbnailSourceMarshaller.
    */
   public static final class ThumbnailSource {
      public static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[]{"S3Object"}))};
      public final String typename;
      public final Fragments fragments;
      public volatile String cachedToString;
      public volatile int cachedHashCode;
      public volatile boolean hashCodeComputed;

      public ThumbnailSource(String typename, Fragments fragments) {
         if(typename == null) {
            throw new NullPointerException("__typename == null");
         }
         this.typename = typename;
         if(fragments == null) {
            throw new NullPointerException("fragments == null");
         }
         this.fragments = fragments;
      }

      public boolean equals(Object o) {
         if(o == this) {
            return true;
         } else if(o instanceof ThumbnailSource) {
            ThumbnailSource that = (ThumbnailSource)o;
            return this.typename.equals(that.typename) && this.fragments.equals(that.fragments);
         } else {
            return false;
         }
      }

      public int hashCode() {
         if(!this.hashCodeComputed) {
            int h = 1;
            h *= 1000003;
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.fragments.hashCode();
            this.cachedHashCode = h;
            this.hashCodeComputed = true;
         }

         return this.cachedHashCode;
      }

      public String toString() {
         if(this.cachedToString == null) {
            this.cachedToString = "ThumbnailSource{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
         }

         return this.cachedToString;
      }

      /**
       * Same as Source.Fragments; ThumbnailSourceFragmentsReader builds it only after its non-null
       * check.
       */
      public static final class Fragments {
         public final S3ObjectResult s3ObjectResult;
         public volatile String cachedToString;
         public volatile int cachedHashCode;
         public volatile boolean hashCodeComputed;

         public Fragments(S3ObjectResult s3ObjectResult) {
            this.s3ObjectResult = s3ObjectResult;
         }

         public boolean equals(Object o) {
            if(o == this) {
               return true;
            } else if(o instanceof Fragments) {
               Fragments that = (Fragments)o;
               return this.s3ObjectResult.equals(that.s3ObjectResult);
            } else {
               return false;
            }
         }

         public int hashCode() {
            if(!this.hashCodeComputed) {
               int h = 1;
               h *= 1000003;
               h ^= this.s3ObjectResult.hashCode();
               this.cachedHashCode = h;
               this.hashCodeComputed = true;
            }

            return this.cachedHashCode;
         }

         public String toString() {
            if(this.cachedToString == null) {
               this.cachedToString = "Fragments{s3ObjectResult=" + this.s3ObjectResult + "}";
            }

            return this.cachedToString;
         }

         public static final class Creator {
            public final S3ObjectResult.S3ObjectResultMapper s3ObjectResultCreator = new S3ObjectResult.S3ObjectResultMapper();
         }
      }

      /**
       * Reads __typename, then resolves the S3Object fragment through
       * ThumbnailSourceFragmentsReader, which throws for any other response type.
       */
      public static final class Mapper implements ResponseFieldMapper<ThumbnailSource> {
         public final Fragments.Creator fragmentsCreator = new Fragments.Creator();

         @Override
         public ThumbnailSource map(ResponseReader reader) {
            String __typename = reader.readString(ThumbnailSource.FIELDS[0]);
            Fragments fragments = (Fragments)reader.readConditional(ThumbnailSource.FIELDS[1], new ThumbnailSourceFragmentsReader(this));
            return new ThumbnailSource(__typename, fragments);
         }
      }
   }

   /**
    * Reads the fields in FIELDS order and builds the result. The nested mappers are created once
    * per mapper instance and reused for every read. When readObject yields null for source or
    * thumbnailSource, the field stays null, which the constructor allows.
    */
   public static final class AttachmentResultMapper implements ResponseFieldMapper<AttachmentResult> {
      public final Source.Mapper sourceMapper = new Source.Mapper();
      public final ThumbnailSource.Mapper thumbnailSourceMapper = new ThumbnailSource.Mapper();

      @Override
      public AttachmentResult map(ResponseReader responseReader) {
         ResponseReader reader = (ResponseReader) responseReader;
         String __typename = reader.readString(AttachmentResult.FIELDS[0]);
         Source source = (Source)reader.readObject(AttachmentResult.FIELDS[1], new ResponseReader.ObjectReader<Source>() {
            @Override
            public Source read(ResponseReader reader) {
               return AttachmentResultMapper.this.sourceMapper.map(reader);
            }
         });
         ThumbnailSource thumbnailSource = (ThumbnailSource)reader.readObject(AttachmentResult.FIELDS[2], new ResponseReader.ObjectReader<ThumbnailSource>() {
            @Override
            public ThumbnailSource read(ResponseReader reader) {
               return AttachmentResultMapper.this.thumbnailSourceMapper.map(reader);
            }
         });
         // The cast assumes the adapter registered for AWSDATETIME yields a String; any other type
         // would throw ClassCastException here.
         String uploadDateTime = (String)reader.readCustomType((ResponseField.CustomTypeField) AttachmentResult.FIELDS[3]);
         return new AttachmentResult(__typename, source, thumbnailSource, uploadDateTime);
      }
   }
}
