/*
 * Fills a Source's fragment wrapper during a conditional read. It parses an S3ObjectResult when
 * the object's __typename is one S3ObjectResult accepts, then wraps it in SourceFragments.
 */
package app.attachment;


import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.api.ResponseReader;

public final class SourceFragmentsReader2 implements ResponseReader.ConditionalTypeReader<SignatureResult.Source.SourceFragments> {
    public final SignatureResult.Source.SourceMapper sourceFragmentsMapper;

    public SourceFragmentsReader2(final SignatureResult.Source.SourceMapper sourceFragmentsMapper) {
        this.sourceFragmentsMapper = sourceFragmentsMapper;
    }

    @Override
    public SignatureResult.Source.SourceFragments read(final String __typename, final ResponseReader reader) {
        final SignatureResult.Source.SourceFragments.SourceFragmentsMapperHolder fragmentsHolder = this.sourceFragmentsMapper.fragmentsHolder;
        fragmentsHolder.getClass();
        S3ObjectResult s3ObjectResult = null;
        // The fragment is only read when the object's type matches it.
        if (S3ObjectResult.POSSIBLE_TYPES.contains(__typename)) {
            // The holder's mapper instance is only null-checked; the parsing itself goes through
            // the static from method.
            fragmentsHolder.s3ObjectResultMapper.getClass();
            s3ObjectResult = S3ObjectResult.S3ObjectResultMapper.from(reader);
        }
        // Any other typename leaves the value null, so this check throws instead of building an
        // empty wrapper.
        Utils.checkNotNull(s3ObjectResult, "s3ObjectResult == null");
        return new SignatureResult.Source.SourceFragments(s3ObjectResult);
    }
}
