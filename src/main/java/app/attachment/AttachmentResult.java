package app.attachment;

import input.CustomType;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AttachmentResult implements j.b_2 {
   public static final j.l_2[] FIELDS = new j.l_2[]{j.l_2.e("__typename", "__typename", false, Collections.emptyList()), j.l_2.d("source", "source", null, Collections.emptyList()), j.l_2.d("thumbnailSource", "thumbnailSource", null, Collections.emptyList()), j.l_2.a("uploadDateTime", "uploadDateTime", true, CustomType.AWSDATETIME, Collections.emptyList())};
   public static final List<String> POSSIBLE_TYPES = Collections.unmodifiableList(Arrays.asList("Attachment"));
   public final String uploadDateTime;
   public final String typename;
   public final ThumbnailSource thumbnailSource;
   public final Source source;
   public volatile String cachedToString;
   public volatile int cachedHashCode;
   public volatile boolean hashCodeComputed;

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
   public j.n_2 a() {
      return new j.n_2() {
         @Override
         public void a(s.b_2 writer) {
            writer.j(AttachmentResult.FIELDS[0], AttachmentResult.this.typename);
            writer.i(AttachmentResult.FIELDS[1], AttachmentResult.this.source != null ? new SourceMarshaller(AttachmentResult.this.source) : null);
            writer.i(AttachmentResult.FIELDS[2], AttachmentResult.this.thumbnailSource != null ? new ThumbnailSourceMarshaller(AttachmentResult.this.thumbnailSource) : null);
            writer.f((j.l_2.c_2) AttachmentResult.FIELDS[3], AttachmentResult.this.uploadDateTime);
         }
      };
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(o instanceof AttachmentResult) {
         AttachmentResult that = (AttachmentResult)o;
         return this.typename.equals(that.typename) && (this.source == null?that.source == null:this.source.equals(that.source)) && (this.thumbnailSource == null?that.thumbnailSource == null:this.thumbnailSource.equals(that.thumbnailSource)) && (this.uploadDateTime == null?that.uploadDateTime == null:this.uploadDateTime.equals(that.uploadDateTime));
      } else {
         return false;
      }
   }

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
      if(this.cachedToString == null) {
         this.cachedToString = "AttachmentResult{__typename=" + this.typename + ", source=" + this.source + ", thumbnailSource=" + this.thumbnailSource + ", uploadDateTime=" + this.uploadDateTime + "" + "}";
      }

      return this.cachedToString;
   }

   public static final class Source {
      public static final j.l_2[] FIELDS = new j.l_2[]{j.l_2.e("__typename", "__typename", false, Collections.emptyList()), j.l_2.b(Arrays.asList(new String[]{"S3Object"}))};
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

      public static final class Mapper implements j.m_2<Source> {
         public final Fragments.Creator fragmentsCreator = new Fragments.Creator();

         @Override
         public Source a(x.d_2 reader) {
            String __typename = reader.h(Source.FIELDS[0]);
            Fragments fragments = (Fragments)reader.c(Source.FIELDS[1], new SourceFragmentsReader(this));
            return new Source(__typename, fragments);
         }
      }
   }

   public static final class ThumbnailSource {
      public static final j.l_2[] FIELDS = new j.l_2[]{j.l_2.e("__typename", "__typename", false, Collections.emptyList()), j.l_2.b(Arrays.asList(new String[]{"S3Object"}))};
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

      public static final class Mapper implements j.m_2<ThumbnailSource> {
         public final Fragments.Creator fragmentsCreator = new Fragments.Creator();

         @Override
         public ThumbnailSource a(x.d_2 reader) {
            String __typename = reader.h(ThumbnailSource.FIELDS[0]);
            Fragments fragments = (Fragments)reader.c(ThumbnailSource.FIELDS[1], new ThumbnailSourceFragmentsReader(this));
            return new ThumbnailSource(__typename, fragments);
         }
      }
   }

   public static final class AttachmentResultMapper implements j.m_2<AttachmentResult> {
      public final Source.Mapper sourceMapper = new Source.Mapper();
      public final ThumbnailSource.Mapper thumbnailSourceMapper = new ThumbnailSource.Mapper();

      @Override
      public AttachmentResult a(j.o_2 responseReader) {
         x.d_2 reader = (x.d_2) responseReader;
         String __typename = reader.h(AttachmentResult.FIELDS[0]);
         Source source = (Source)reader.g(AttachmentResult.FIELDS[1], new j.o_2.c_2<Source>() {
            @Override
            public Source a(x.d_2 reader) {
               return AttachmentResultMapper.this.sourceMapper.a(reader);
            }
         });
         ThumbnailSource thumbnailSource = (ThumbnailSource)reader.g(AttachmentResult.FIELDS[2], new j.o_2.c_2<ThumbnailSource>() {
            @Override
            public ThumbnailSource a(x.d_2 reader) {
               return AttachmentResultMapper.this.thumbnailSourceMapper.a(reader);
            }
         });
         String uploadDateTime = (String)reader.d((j.l_2.c_2) AttachmentResult.FIELDS[3]);
         return new AttachmentResult(__typename, source, thumbnailSource, uploadDateTime);
      }
   }
}
