/*
 * Describes a SQL object type, reported as java.sql.Types.STRUCT, and gives the SqlTypeWithMethods
 * base iterators over its fields, methods, method results and parameters. Each getter follows the
 * same path: it takes the default connection context and its execution context, locks the
 * execution context, and registers one statement from the profile whose key is
 * SqlObjectType_SJProfileKeys.getKey(0). It then binds the schema and type name, plus an overload
 * number for results and parameters, runs the query and wraps the result set in the matching
 * iterator. The statement index picks the query: 0 for fields, 1 for methods, 2 for results and 3
 * for parameters.
 */
package oracle.jpub.reflect;

import java.sql.Types;

import oracle.jpub.java.SqlName;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;
import sqlj.runtime.profile.RTResultSet;
import sqlj.runtime.profile.RTStatement;
import sqlj.runtime.ref.DefaultContext;

public class SqlObjectType extends SqlTypeWithMethods {

  /**
   * generateMe is passed to the base constructor unchanged, together with the STRUCT type code.
   */
  public SqlObjectType (SqlName sqlName, boolean generateMe)
       throws java.sql.SQLException
  {
     super(sqlName, Types.STRUCT, generateMe);
     
  }
  
 protected SqlTypeWithMethods.fieldIter getFieldIter(
              String init_$schema , 
              String init_$typeName
)        throws java.sql.SQLException
{
{
  String $schema = init_$schema;
  String $typeName = init_$typeName;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  // A default context must be installed before this is called; a null one is reported through the
  // runtime error helper before the execution context is requested.
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  // Registering, binding, executing and releasing all go through the shared execution context, so
  // holding its lock keeps another thread from registering its own statement between these steps.
  synchronized (execCtx)
  {    
      // Statement 0 of the profile is the field query; its two parameters are the schema and the
      // type name, bound in that order below.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlObjectType_SJProfileKeys.getKey(0), 0);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$typeName);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.fieldIter(resultSet);
        
      }
      
      finally
      {
        
        // Runs whether the bind or the query succeeds or throws, so the execution context is freed
        // for the next statement; by then the iterator has already wrapped the result set.
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
  
}

protected SqlTypeWithMethods.methodIter getMethodIter(
              String init_$schema , 
              String init_$typeName
)        throws java.sql.SQLException
{
{
  String $schema = init_$schema;
  String $typeName = init_$typeName;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  synchronized (execCtx)
  {    
      // Same profile, statement 1: the method query, again bound by schema and then type name.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlObjectType_SJProfileKeys.getKey(0), 1);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$typeName);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.methodIter(resultSet);
        
      }
      
      finally
      {
        
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
  
}

protected SqlTypeWithMethods.resultIter getResultIter(
              String init_$schema , 
              String init_$typeName , 
              String init_$methodName , 
              Integer init_$overload 
)        throws java.sql.SQLException
{
{
  String $schema = init_$schema;
  String $typeName = init_$typeName;
  Integer $overload = init_$overload;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  synchronized (execCtx)
  {    
      // Statement 2 takes three parameters: the schema, the type name and the overload number,
      // which is bound as an Integer wrapper.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlObjectType_SJProfileKeys.getKey(0), 2);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$typeName);
        
        rtStatement.setIntWrapper(3,$overload);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.resultIter(resultSet);
        
      }
      
      finally
      {
        
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
  
}

protected SqlTypeWithMethods.paramIter getParamIter(
              String init_$schema , 
              String init_$typeName , 
              String init_$methodName , 
              Integer init_$overload 
)        throws java.sql.SQLException
{
{
  String $schema = init_$schema;
  String $typeName = init_$typeName;
  Integer $overload = init_$overload;
  // pending: findout where ORACLE is specified, is it specified in JPublisher?
  //          search for "oracle"
  ConnectionContext ctx = DefaultContext.getDefaultContext();
  if (ctx == null) RuntimeRefErrors.raise_NULL_CONN_CTX();
  ExecutionContext execCtx= ctx.getExecutionContext();
  if (execCtx == null) RuntimeRefErrors.raise_NULL_EXEC_CTX();
  
  synchronized (execCtx)
  {    
      // Statement 3, the parameter query, binds the same three values as the result query: schema,
      // type name and overload.
      RTStatement rtStatement = execCtx.registerStatement(ctx, SqlObjectType_SJProfileKeys.getKey(0), 3);
      try
      {
        
        rtStatement.setString(1,$schema);
        
        rtStatement.setString(2,$typeName);
        
        rtStatement.setIntWrapper(3,$overload);
        
        RTResultSet resultSet = execCtx.executeQuery();
        //noinspection ReturnInsideFinallyBlock,UnnecessaryLocalVariable
        
        return new SqlTypeWithMethods.paramIter(resultSet);
        
      }
      
      finally
      {
        
        execCtx.releaseStatement();
        
      }
      
    }
    
  }
  
}

}
