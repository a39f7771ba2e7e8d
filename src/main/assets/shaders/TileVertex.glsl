// Places the background square; u_textureTransform scales the texture coordinates so the image
// repeats across it.
uniform mat4 u_projection;
uniform mat4 u_modelview;
uniform mat4 u_textureTransform;
attribute vec2 a_position;
attribute vec2 a_texCoordIn;
varying vec2 v_texCoord;

void main()
{
    v_texCoord = (u_textureTransform * vec4(a_texCoordIn, 0.0, 1.0)).xy;
    gl_Position = u_projection * u_modelview * vec4(a_position, 0.0, 1.0);
}
