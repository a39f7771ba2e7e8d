// Places the unit square and passes its texture coordinates on.
uniform mat4 u_projection;
uniform mat4 u_modelview;
attribute vec2 a_position;
attribute vec2 a_texCoordIn;
varying vec2 v_texCoord;

void main()
{
    v_texCoord = a_texCoordIn;
    gl_Position = u_projection * u_modelview * vec4(a_position, 0.0, 1.0);
}
