/*
 * Stores, updates and looks up job roles (Funcao) with a name and salary, using SQL from Consultas
 * and a connection from the Fachada singleton. Writes execute their statement and call
 * fecharConexao directly. Lookups hand the statement to getList, which builds Funcao objects and
 * then calls fecharConexao. Names are upper-cased before binding, so comparisons happen in upper
 * case.
 */
package repositorio;

import basicas.Funcao;

import fachada.Fachada;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import util.Consultas;

public
class RepositorioFuncao {

	/**
	 * salario is unboxed for setDouble, so a null salary throws NullPointerException, as does a
	 * null name at toUpperCase.
	 */
	public void cadastrar(String nome, Double salario) throws SQLException, ClassNotFoundException {
		Connection con = Fachada.getInstance().getConexao();
		PreparedStatement stm = con.prepareStatement(Consultas.cadastrarFuncao);
    	stm.setString(1, nome.toUpperCase());
    	stm.setDouble(2, salario);
    	stm.executeQuery();
    	Fachada.getInstance().fecharConexao();
	}
	

    /**
     * True when the by-name query returns at least one row; e.g. "gerente" is looked up as
     * "GERENTE".
     */
    public boolean existe(String nome) throws ClassNotFoundException, SQLException {
        Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFuncaoNome);
        stm.setString(1,nome.toUpperCase());
        if(getList(stm).size() > 0)
            return true;
        return false;
    }

	public List<Funcao> consultaNome(String nome) throws SQLException, ClassNotFoundException {
		 Connection conexao = Fachada.getInstance().getConexao();
	        PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFuncaoNome);
	        stm.setString(1,nome.toUpperCase());
	        return getList(stm);
	}
	
	 
    public List<Funcao> listarFuncoes() throws SQLException, ClassNotFoundException {
        Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.listarFuncoes);
   
        return getList(stm);
    }
    
    /**
     * Maps each row's ID_FUNCAO, NOME and SALARIO into a Funcao, and returns an empty list when
     * nothing matches.
     */
    public List<Funcao> getList(PreparedStatement stm) throws SQLException {
        List<Funcao> retorno = new ArrayList<>();
        ResultSet rs = stm.executeQuery();
        while(rs.next()){
            retorno.add(new Funcao(rs.getInt("ID_FUNCAO"), rs.getString("NOME"), rs.getDouble("SALARIO")));
        }
        Fachada.getInstance().fecharConexao();
        return retorno;
    }

	public List<Funcao> consultaId(int id) throws ClassNotFoundException, SQLException {
		Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.consultaFuncaoId);
        stm.setInt(1, id);
        
        return getList(stm);
	}

	public void alterarDados(Funcao funcao) throws SQLException, ClassNotFoundException {
        Connection conexao = Fachada.getInstance().getConexao();
        PreparedStatement stm = conexao.prepareStatement(Consultas.alterarFuncao);
        // Prints the target id to standard output before the update runs. The id is bound last, at
        // index 3, after the upper-cased name and the salary.
        System.out.println("Alterar funcao id: " + funcao.getId());
        stm.setString(1, funcao.getNome().toUpperCase());
        stm.setDouble(2, funcao.getSalario());
        stm.setInt(3, funcao.getId());
        stm.executeQuery();
        Fachada.getInstance().fecharConexao();
    }

}
